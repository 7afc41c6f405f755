// Stand-in for the maker's app framework (stark.common.basic): asks for permissions through
// utilcodex's PermissionUtils and calls back when they are granted.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PermissionUtils;

public class StkPermissionHelper {

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {
        private final String[] mPermissions;
        private ACallback mCallback;

        private Builder(String[] permissions) {
            mPermissions = permissions;
        }

        /** Why the permissions are asked for; PermissionUtils shows the system's own request. */
        public Builder reqPermissionDesc(String desc) {
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (mCallback != null) mCallback.onGranted();
                }

                @Override
                public void onDenied() {
                    if (mCallback != null) mCallback.onDenied();
                }
            }).request();
        }
    }
}
