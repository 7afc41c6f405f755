/*
 * Loads the photo named by the imagePath extra, scaled to fit within 2048 by 2048, into the
 * zooming view. It keeps that photo as the main bitmap, which panels read through getMainBit and
 * replace through changeMainBitmap. Each function button creates its panel fragment once and shows
 * it in flPanel. Apply and cancel are routed to whichever panel mode names. Save writes the
 * current main bitmap to the album as a PNG.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoEditBinding;
import flc.ast.fragment.BaseEditFragment;
import flc.ast.fragment.ColorTuneFragment;
import flc.ast.fragment.CropFragment;
import flc.ast.fragment.FilterFragment;
import flc.ast.fragment.RotateFragment;

import ssyk.myxjj.tsxv.R;

/**
 * Photo editor: the photo with a function bar; each function opens its panel, whose apply and
 * cancel hand back to the function bar. mode is the shown panel's INDEX, 0 on the main screen.
 */
public class PhotoEditActivity extends BaseAc<ActivityPhotoEditBinding> {
    /**
     * This key is shared by start, which writes the extra, and initData, which reads it.
     */
    private static final String EXTRA_IMAGE_PATH = "imagePath";

    /**
     * mode is not written in this class. apply and currentPanel rely on it to name the panel being
     * shown.
     */
    public int mode;
    /**
     * These three public views are assigned in initView and stay null until then.
     */
    public ImageViewTouch mImgView;
    public CropImageView mCropView;
    public RotateImageView mRotateView;
    private Bitmap mMainBitmap;
    private FilterFragment mFilterFragment;
    private CropFragment mCropFragment;
    private RotateFragment mRotateFragment;
    private ColorTuneFragment mColorTuneFragment;

    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_edit;
    }

    @Override
    public void initView() {
        mImgView = mDataBinding.imgView;
        mCropView = mDataBinding.cropView;
        mRotateView = mDataBinding.rotateView;
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvFilter.setOnClickListener(this);
        mDataBinding.tvCrop.setOnClickListener(this);
        mDataBinding.tvRotate.setOnClickListener(this);
        mDataBinding.tvColorTune.setOnClickListener(this);
        mDataBinding.tvApply.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Decoding is limited to at most 2048 by 2048 pixels. A missing or unreadable path gives
        // null, and the screen then closes without showing anything.
        Bitmap bitmap = ImageUtils.getBitmap(getIntent().getStringExtra(EXTRA_IMAGE_PATH), 2048, 2048);
        if (bitmap == null) {
            finish();
            return;
        }
        changeMainBitmap(bitmap, false);
    }

    public Bitmap getMainBit() {
        return mMainBitmap;
    }

    /**
     * The new bitmap becomes the one that Save writes and that getMainBit returns.
     */
    public void changeMainBitmap(Bitmap newBitmap, boolean recordHistory) {
        mMainBitmap = newBitmap;
        mImgView.setImageBitmap(newBitmap);
    }

    /** Hides the panels and shows the function bar again. */
    public void showFunc() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A null entry is a panel that was never opened and never added, so hiding is skipped for
        // it.
        for (BaseEditFragment<?> fragment : new BaseEditFragment<?>[]{mFilterFragment, mCropFragment, mRotateFragment, mColorTuneFragment}) {
            if (fragment != null) transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets this run even after the state has been saved. The cost is
        // that the hide may be lost on restore.
        transaction.commitAllowingStateLoss();
        mDataBinding.llPanel.setVisibility(View.GONE);
        mDataBinding.llFunc.setVisibility(View.VISIBLE);
    }

    /** Shows the panel; a panel shown for the first time sets itself up in initView. */
    private void showPanel(BaseEditFragment<?> fragment) {
        mDataBinding.llFunc.setVisibility(View.GONE);
        mDataBinding.llPanel.setVisibility(View.VISIBLE);
        // commitNow runs the transaction at once, so the fragment is already shown when onShow is
        // called. A first add does not call onShow.
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
            fragment.onShow();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.flPanel, fragment).commitNow();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSave:
                // save2Album returns null on failure, so the toast appears only for a saved file;
                // a failure shows nothing.
                if (ImageUtils.save2Album(mMainBitmap, Bitmap.CompressFormat.PNG) != null) {
                    ToastUtils.showShort(R.string.save_success);
                }
                break;
            case R.id.tvFilter:
                // Each panel is created on first use and then reused, so it keeps its state
                // between openings.
                if (mFilterFragment == null) mFilterFragment = FilterFragment.newInstance();
                showPanel(mFilterFragment);
                break;
            case R.id.tvCrop:
                if (mCropFragment == null) mCropFragment = CropFragment.newInstance();
                showPanel(mCropFragment);
                break;
            case R.id.tvRotate:
                if (mRotateFragment == null) mRotateFragment = RotateFragment.newInstance();
                showPanel(mRotateFragment);
                break;
            case R.id.tvColorTune:
                if (mColorTuneFragment == null) mColorTuneFragment = ColorTuneFragment.newInstance();
                showPanel(mColorTuneFragment);
                break;
            case R.id.tvApply:
                apply();
                break;
            case R.id.tvCancel:
                // Cancel is left to the shown panel's backToMain.
                currentPanel().backToMain();
                break;
        }
    }

    private void apply() {
        // A mode value that matches no INDEX, such as 0 on the main screen, applies nothing.
        switch (mode) {
            case FilterFragment.INDEX:
                mFilterFragment.applyFilterImage();
                break;
            case CropFragment.INDEX:
                mCropFragment.applyCropImage();
                break;
            case RotateFragment.INDEX:
                mRotateFragment.applyRotateImage();
                break;
            case ColorTuneFragment.INDEX:
                mColorTuneFragment.applyColorTune();
                break;
        }
    }

    private BaseEditFragment<?> currentPanel() {
        switch (mode) {
            case FilterFragment.INDEX:
                return mFilterFragment;
            case CropFragment.INDEX:
                return mCropFragment;
            case RotateFragment.INDEX:
                return mRotateFragment;
            // Any mode other than the first three INDEX values maps to the colour tune panel.
            default:
                return mColorTuneFragment;
        }
    }
}
