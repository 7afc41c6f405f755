/*
 * Shows a finished photo in one of two modes and saves it to the public album. The caller sets the
 * static sPhotoPath before starting this screen, and initData loads that path into the
 * single-photo view. The format tab switches to llFormat, fills its eight image views with the
 * same photo and clears mElectricPhoto. Save either copies the file itself or renders llFormat to
 * a bitmap in the background and stores it as PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityComposeTypeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class ComposeTypeActivity extends BaseAc<ActivityComposeTypeBinding> {

    /**
     * Set by EditActivity.savePhoto just before it starts this activity. It is shared through a
     * static field rather than an Intent extra.
     */
    public static String sPhotoPath;

    /**
     * True means the single photo is shown and its file is saved. False means the layout grid is
     * shown and saved as a rendered view. It starts true to match the tab selected in initData.
     */
    private boolean mElectricPhoto = true;

    @Override
    public int onCreate() {
        return R.layout.activity_compose_type;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvElectric.setOnClickListener(this);
        mDataBinding.tvFormat.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Matches the initial true value of mElectricPhoto.
        mDataBinding.tvElectric.setSelected(true);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivElectric);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvElectric:
                mElectricPhoto = true;
                mDataBinding.tvElectric.setSelected(true);
                mDataBinding.tvFormat.setSelected(false);
                mDataBinding.ivElectric.setVisibility(View.VISIBLE);
                mDataBinding.llFormat.setVisibility(View.GONE);
                break;
            case R.id.tvFormat:
                mElectricPhoto = false;
                mDataBinding.tvElectric.setSelected(false);
                mDataBinding.tvFormat.setSelected(true);
                mDataBinding.ivElectric.setVisibility(View.GONE);
                mDataBinding.llFormat.setVisibility(View.VISIBLE);
                // The eight cells are loaded again on each tap of the format tab, not once.
                setImage();
                break;
            case R.id.tvSave:
                if (mElectricPhoto) {
                    FileP2pUtil.copyPrivateImgToPublic(mContext, sPhotoPath);
                    ToastUtils.showShort(R.string.save_success);
                } else {
                    // In layout mode the toast comes once the background save has written the
                    // image.
                    saveComposeTypePhoto();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Shows a progress dialog and captures llFormat in doBackground. accept then dismisses the
     * dialog and saves the bitmap to the album as PNG; if the bitmap or the save result is null,
     * no toast appears.
     */
    private void saveComposeTypePhoto() {
        showDialog(getString(R.string.saving_text));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                    ToastUtils.showShort(R.string.save_success);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // This runs only from format mode, where llFormat is the visible view.
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.llFormat));
            }
        });
    }

    /**
     * Glide loads the same path into each of the eight cells as separate asynchronous requests.
     */
    private void setImage() {
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivFormat1);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivFormat2);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivFormat3);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivFormat4);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivFormat5);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivFormat6);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivFormat7);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivFormat8);
    }
}
