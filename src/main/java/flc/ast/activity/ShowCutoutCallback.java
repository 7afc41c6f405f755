/*
 * Passes an already made cutout through RxUtil. doBackground only emits the bitmap it was given.
 * accept then closes the activity's dialog and puts that bitmap into ivPortrait.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Shows the cut-out portrait in the photo area and closes the segmentation dialog.
 */
public class ShowCutoutCallback implements RxUtil.Callback<Bitmap> {
    private final EditActivity mActivity;
    private final Bitmap mCutout;

    public ShowCutoutCallback(EditActivity activity, Bitmap cutout) {
        mActivity = activity;
        mCutout = cutout;
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        // No work happens here; the bitmap was created before this callback was built.
        emitter.onNext(mCutout);
    }

    @Override
    public void accept(Bitmap bitmap) {
        mActivity.dismissDialog();
        mActivity.mDataBinding.ivPortrait.setImageBitmap(bitmap);
    }
}
