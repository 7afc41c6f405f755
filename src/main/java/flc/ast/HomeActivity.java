package flc.ast;

import android.Manifest;
import android.os.Build;
import android.view.View;

import flc.ast.activity.AllSizeActivity;
import flc.ast.activity.SelectPhotoActivity;
import flc.ast.databinding.ActivityHomeBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Launcher: the entries to the ID photo, photo edit and video tools.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvIdPhoto.setOnClickListener(this);
        mDataBinding.tvPhotoEdit.setOnClickListener(this);
        mDataBinding.tvVideoClips.setOnClickListener(this);
        mDataBinding.tvVideoBackPlay.setOnClickListener(this);
        mDataBinding.tvVideoRotate.setOnClickListener(this);
        mDataBinding.tvVideoPreview.setOnClickListener(this);
        mDataBinding.tvVideoMerge.setOnClickListener(this);
        mDataBinding.tvVideoSticker.setOnClickListener(this);
        mDataBinding.tvVideoSubtitle.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvIdPhoto:
                startActivity(AllSizeActivity.class);
                break;
            case R.id.tvPhotoEdit:
                StkPermissionHelper.permission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        SelectPhotoActivity.sHasPermission = true;
                        SelectPhotoActivity.sModifyPhoto = true;
                        startActivity(SelectPhotoActivity.class);
                    }
                }).request();
                break;
        }
    }
}
