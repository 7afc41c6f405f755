/*
 * Drives the rotate-and-flip tool of the hosting image editor and shares its rotate view, image
 * view and mode field. onShow loads the editor's main bitmap into the rotate view, hides the
 * zoomable image view and resets angle, flips and scale. The slider and the four buttons change
 * currentAngle and the rotate view's fields, then invalidate it to redraw a preview.
 * applyRotateImage either leaves at once or renders the edit into a new bitmap off the main thread
 * and hands it back to the editor. backToMain undoes the view swap and clears the editor mode.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.stark.imgedit.view.RotateImageView;

import flc.ast.databinding.FragmentRotateBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.RxUtil;

public class RotateFragment extends BaseEditFragment<FragmentRotateBinding> {
    /**
     * Written to the editor's mode field while this tool is active; backToMain puts 0 back.
     */
    public static final int INDEX = 4;
    private int currentAngle = 0;
    private RotateImageView mRotateView;

    @Override
    public void initView() {
        mDataBinding.seekBar.setProgress(0);
        mDataBinding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The slider value is cut to an int and overwrites currentAngle, so the rotate
                // buttons then step from the slider's angle.
                currentAngle = (int) leftValue;
                // g holds the rotation angle
                mRotateView.rotateAngle = currentAngle;
                mRotateView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        mDataBinding.rotateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentAngle += 90;
                // Wraps a full turn back to zero, e.g. 270 + 90 = 360 becomes 0.
                if (currentAngle == 360) currentAngle = 0;
                mRotateView.rotateAngle = currentAngle;
                mRotateView.invalidate();
            }
        });
        mDataBinding.rotateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentAngle -= 90;
                // A step from 90 lands on 0, which is stored as 360, the same orientation.
                if (currentAngle == 0) currentAngle = 360;
                mRotateView.rotateAngle = currentAngle;
                mRotateView.invalidate();
            }
        });
        mDataBinding.flipHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle this flip and clear the other one
                mRotateView.flipHorizontal ^= true;
                mRotateView.flipVertical = false;
                // The angle is pushed again so the redraw keeps the current rotation along with
                // the new flip state.
                mRotateView.rotateAngle = currentAngle;
                mRotateView.invalidate();
            }
        });
        mDataBinding.flipVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle this flip and clear the other one
                mRotateView.flipVertical ^= true;
                mRotateView.flipHorizontal = false;
                mRotateView.rotateAngle = currentAngle;
                mRotateView.invalidate();
            }
        });
        // The listeners read this field only when they fire, so assigning it after they are
        // attached still works.
        mRotateView = mImgEditActivity.mRotateView;
        // Runs the same reset used on every show, so the first display starts at zero angle with
        // no flips.
        onShow();
        String[] strs = getResources().getStringArray(R.array.array_num);
        mDataBinding.seekBar.setTickMarkTextArray(strs);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_rotate;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onShow() {
        currentAngle = 0;
        mImgEditActivity.mode = INDEX;
        // The current main bitmap is loaded and fitted to the screen before getBitmapRect is read
        // below, so that rect matches this bitmap.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setVisibility(View.GONE);
        mDataBinding.seekBar.setProgress(0);
        mImgEditActivity.mRotateView.addBit(mImgEditActivity.getMainBit(),
                mImgEditActivity.mImgView.getBitmapRect());
        // reset angle, flip flags and scale
        RotateImageView rotateView = mImgEditActivity.mRotateView;
        rotateView.rotateAngle = 0;
        rotateView.flipVertical = false;
        rotateView.flipHorizontal = false;
        rotateView.scale = 1.0f;
        rotateView.invalidate();
        mImgEditActivity.mRotateView.setVisibility(View.VISIBLE);
    }

    private void saveRotateImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The output bitmap takes the size of the rotate view's new image rect rather than
                // the original's size.
                RectF cmdScaledContentTmpRect = mRotateView.getImageNewRect();
                Bitmap originBitmap = mImgEditActivity.getMainBit();
                // 旋转后的bitmap
                Bitmap retBitmap = Bitmap.createBitmap((int) cmdScaledContentTmpRect.width(),
                        (int) cmdScaledContentTmpRect.height(), Bitmap.Config.ARGB_8888);
                Canvas newMapCanvas = new Canvas(retBitmap);
                // 所在位置的相对坐标
                int x = originBitmap.getWidth() >> 1;
                int y = originBitmap.getHeight() >> 1;
                // Centers the original inside the output; e.g. a 400x200 original in a 200x400
                // rect gives x=200, y=100 and a rect of (-100, 100, 300, 300), centered on (100,
                // 200).
                RectF imageRectF = new RectF(cmdScaledContentTmpRect.width() / 2 - x, cmdScaledContentTmpRect.height() / 2 - y,
                        cmdScaledContentTmpRect.width() / 2 - x + originBitmap.getWidth(),
                        cmdScaledContentTmpRect.height() / 2 - y + originBitmap.getHeight());

                // The flips (h, i) and the rotation both pivot on the output center, and save and
                // restore keep them to this one draw.
                newMapCanvas.save();
                // Because the rotation is applied after this scale, the drawn image is rotated
                // first and then mirrored.
                newMapCanvas.scale(mRotateView.flipHorizontal ? -1 : 1, mRotateView.flipVertical ? -1 : 1,
                        cmdScaledContentTmpRect.width() / 2, cmdScaledContentTmpRect.height() / 2);
                newMapCanvas.rotate(mRotateView.getRotateAngle(), cmdScaledContentTmpRect.width() / 2,
                        cmdScaledContentTmpRect.height() / 2);
                newMapCanvas.drawBitmap(originBitmap,
                        new Rect(0, 0, originBitmap.getWidth(),
                                originBitmap.getHeight()), imageRectF, null);
                newMapCanvas.restore();
                // Only one bitmap is emitted, which accept receives.
                emitter.onNext(retBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // The dialog opened in saveRotateImage is closed before the result is checked, so
                // it also closes when the bitmap is null.
                dismissDialog();
                if (bitmap != null) {
                    // On a non-null result the editor's main bitmap is replaced before the tool
                    // closes.
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                    backToMain();
                }
            }
        });

    }

    public void applyRotateImage() {
        // b() reports whether the image was rotated or flipped
        if (!mRotateView.isChanged()) {
            backToMain();
            return;
        }
        saveRotateImage();
    }

    @Override
    public void backToMain() {
        // Clears the mode onShow set to INDEX and swaps the zoomable image view back in for the
        // rotate preview.
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mRotateView.setVisibility(View.GONE);
        mImgEditActivity.showFunc();
    }

    public static RotateFragment newInstance() {
        return new RotateFragment();
    }
}
