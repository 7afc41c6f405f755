// Stand-in for the data binding runtime (not served on Maven Central): the base of the project's
// hand-written binding classes, which find their views by id.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
