package flc.ast;

import android.view.View;

import flc.ast.databinding.ActivityHomeBinding;

import ssyk.myxjj.tsxv.R;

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
    }
}
