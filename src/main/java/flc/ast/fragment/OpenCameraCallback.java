/*
 * Acts as the callback of the permission request made in TabFragment's shoot choice, and opens
 * WaterMarkCameraActivity once permission is granted.
 */
package flc.ast.fragment;

import android.content.Intent;

import flc.ast.activity.WaterMarkCameraActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * With the camera granted, opens the camera screen.
 */
public class OpenCameraCallback extends StkPermissionHelper.ACallback {
    private final TabFragment mFragment;

    public OpenCameraCallback(TabFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onGranted() {
        // The context comes from the fragment, so the fragment must still be attached when the
        // grant arrives; getContext() is null after detaching.
        mFragment.startActivity(new Intent(mFragment.getContext(), WaterMarkCameraActivity.class));
    }
}
