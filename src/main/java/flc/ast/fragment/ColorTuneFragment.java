/*
 * Lets the user adjust brightness, saturation and contrast of the activity's main bitmap with
 * three center seek bars, one visible at a time as chosen by a radio group. Each bar change maps
 * its progress to a real value in that property's ColorTuneRange, then re-tunes the main bitmap
 * into a preview shown in the activity's image view. The preview is only committed as the new main
 * bitmap by applyColorTune; backToMain restores the main bitmap and recycles any leftover preview.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioGroup;

import com.stark.imgedit.fliter.ColorTuneUtil;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.CenterSeekBar;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.databinding.FragmentColorTuneBinding;

import ssyk.myxjj.tsxv.R;

public class ColorTuneFragment extends BaseEditFragment<FragmentColorTuneBinding> {
    /**
     * Written into the activity's mode while this panel is shown; backToMain sets mode back to 0.
     */
    public static final int INDEX = 8;
    private float mBrightness = 1.0f;
    /**
     * Contrast rests at 0.0 while brightness and saturation rest at 1.0; onShow restores these
     * neutral values.
     */
    private float mContrast = 0.0f;
    /**
     * Latest tuned preview, or null when nothing has been changed since onShow.
     */
    private Bitmap mRetBitmap;
    private float mSaturation = 1.0f;

    public static ColorTuneFragment newInstance() {
        return new ColorTuneFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_color_tune;
    }

    @Override
    public void initView() {
        // Each bar gets its own listener, built with a distinct index.
        this.mDataBinding.sbBrightness.listener = new ColorTuneProgressListener(this, 0);
        this.mDataBinding.sbSaturation.listener = new ColorTuneProgressListener(this, 1);
        this.mDataBinding.sbContrast.listener = new ColorTuneProgressListener(this, 2);
        this.mDataBinding.rgType.setOnCheckedChangeListener(new ColorTuneModeListener(this));
        // Checked after the group listener is attached, so the change is reported to it.
        this.mDataBinding.rbBrightness.setChecked(true);
        // Needs mImgEditActivity, which BaseEditFragment sets in onCreate(Bundle).
        onShow();
    }

    @Override
    public void initData() {
    }

    /**
     * Maps a real value linearly onto the bar's progress span and truncates to int. Example: a bar
     * spanning 0 to 100 with a range of min 0 and width 2 turns value 1.0 into (1/2)*100+0 = 50.
     * The bar's max must differ from its min and the range must be nonzero, or the division is by
     * zero.
     */
    private int calSeekBarProgress(CenterSeekBar centerSeekBar, float value, ColorTuneRange colorTuneRange) {
        return (int) ((((value - colorTuneRange.getMin()) / colorTuneRange.getRange()) * ((float) (centerSeekBar.getMaxProgress() - centerSeekBar.getMinProgress()))) + ((float) centerSeekBar.getMinProgress()));
    }

    /**
     * Inverse of calSeekBarProgress: with the same example bar, progress 50 gives 0 + 2*(50/100) =
     * 1.0.
     */
    private float calSeekBarRealValue(CenterSeekBar centerSeekBar, int progress, ColorTuneRange colorTuneRange) {
        return colorTuneRange.getMin() + (colorTuneRange.getRange() * ((((float) (progress - centerSeekBar.getMinProgress())) * 1.0f) / ((float) (centerSeekBar.getMaxProgress() - centerSeekBar.getMinProgress()))));
    }

    // Entry points for the seek bar and radio group callbacks
    public static void contrastChanged(ColorTuneFragment fragment, int progress) {
        fragment.onContrastChanged(progress);
    }

    public static void saturationChanged(ColorTuneFragment fragment, int progress) {
        fragment.onSaturationChanged(progress);
    }

    public static void brightnessChanged(ColorTuneFragment fragment, int progress) {
        fragment.onBrightnessChanged(progress);
    }

    public static void modeChecked(ColorTuneFragment fragment, RadioGroup radioGroup, int checkedId) {
        fragment.onModeChecked(radioGroup, checkedId);
    }

    private void onBrightnessChanged(int progress) {
        this.mBrightness = calSeekBarRealValue(this.mDataBinding.sbBrightness, progress, ColorTuneRange.BRIGHTNESS);
        updateImageViewBitmap();
    }

    private void onSaturationChanged(int progress) {
        this.mSaturation = calSeekBarRealValue(this.mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
        updateImageViewBitmap();
    }

    private void onContrastChanged(int progress) {
        this.mContrast = calSeekBarRealValue(this.mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
        updateImageViewBitmap();
    }

    /**
     * All bars are hidden first, so an id matching no radio button leaves every bar hidden.
     */
    private void onModeChecked(RadioGroup radioGroup, int checkedId) {
        this.mDataBinding.sbBrightness.setVisibility(View.GONE);
        this.mDataBinding.sbSaturation.setVisibility(View.GONE);
        this.mDataBinding.sbContrast.setVisibility(View.GONE);
        if (checkedId == this.mDataBinding.rbBrightness.getId()) {
            this.mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
        } else if (checkedId == this.mDataBinding.rbSaturation.getId()) {
            this.mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
        } else if (checkedId == this.mDataBinding.rbContrast.getId()) {
            this.mDataBinding.sbContrast.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops any earlier preview and puts each bar at the progress matching its neutral value.
     */
    public void onShow() {
        this.mImgEditActivity.mode = INDEX;
        this.mRetBitmap = null;
        this.mBrightness = 1.0f;
        this.mSaturation = 1.0f;
        this.mContrast = 0.0f;
        this.mDataBinding.sbBrightness.setProgress(calSeekBarProgress(this.mDataBinding.sbBrightness, 1.0f, ColorTuneRange.BRIGHTNESS));
        this.mDataBinding.sbSaturation.setProgress(calSeekBarProgress(this.mDataBinding.sbSaturation, this.mSaturation, ColorTuneRange.SATURATION));
        this.mDataBinding.sbContrast.setProgress(calSeekBarProgress(this.mDataBinding.sbContrast, this.mContrast, ColorTuneRange.CONTRAST));
    }

    public void backToMain() {
        PhotoEditActivity photoEditActivity = this.mImgEditActivity;
        photoEditActivity.mode = 0;
        // The main bitmap is shown again before any preview is recycled, so the view never holds a
        // recycled bitmap.
        photoEditActivity.mImgView.setImageBitmap(photoEditActivity.getMainBit());
        this.mImgEditActivity.mImgView.setDisplayType(com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        this.mImgEditActivity.showFunc();
        Bitmap bitmap = this.mRetBitmap;
        if (bitmap != null) {
            // A preview is recycled only if it is not what getMainBit returns.
            if (bitmap != this.mImgEditActivity.getMainBit() && !this.mRetBitmap.isRecycled()) {
                this.mRetBitmap.recycle();
            }
            this.mRetBitmap = null;
        }
    }

    /**
     * Always tunes from the main bitmap, not the previous preview, so the three values combine
     * rather than compound. If tune returns null, the old preview stays both shown and stored.
     */
    private void updateImageViewBitmap() {
        Bitmap oldBitmap = this.mRetBitmap;
        Bitmap newBitmap = ColorTuneUtil.tune(this.mImgEditActivity.getMainBit(), this.mBrightness, this.mSaturation, this.mContrast);
        if (newBitmap != null) {
            this.mRetBitmap = newBitmap;
            this.mImgEditActivity.mImgView.setImageBitmap(newBitmap);
            // The old preview is recycled only after the new one is displayed.
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != this.mImgEditActivity.getMainBit()) {
                oldBitmap.recycle();
            }
        }
    }

    /**
     * With no preview, nothing is committed and the panel just closes.
     */
    public void applyColorTune() {
        if (this.mRetBitmap == null) {
            backToMain();
            return;
        }
        // backToMain then recycles mRetBitmap only if getMainBit no longer returns it.
        this.mImgEditActivity.changeMainBitmap(this.mRetBitmap, true);
        backToMain();
    }
}
