/*
 * Displays and saves a bitmap passed in through the static sBitmap, which the caller sets before
 * starting this screen; nothing is read from the Intent. The image is set once in initView, so
 * changing sBitmap later does not update the picture on screen. Save, however, reads sBitmap at
 * the moment of the tap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicPreviewBinding;

import ssyk.myxjj.tsxv.R;

/**
 * Shows the watermarked shot handed over in sBitmap, and saves it to the album.
 */
public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {

    public static Bitmap sBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivImage.setImageBitmap(sBitmap);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSave:
                // save2Album gives null on failure, so only a successful save shows the toast.
                if (ImageUtils.save2Album(sBitmap, Bitmap.CompressFormat.PNG) != null) {
                    ToastUtils.showShort(R.string.save_success);
                }
                break;
        }
    }
}
