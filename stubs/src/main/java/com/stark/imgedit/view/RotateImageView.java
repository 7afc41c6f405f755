// Stand-in for part of the maker's image-edit library: shows the photo rotated by rotateAngle
// degrees and flipped (flipHorizontal, flipVertical), scaled by scale, fitted into the view.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    public float scale = 1.0f;
    public float rotateAngle;
    public boolean flipHorizontal;
    public boolean flipVertical;
    private Bitmap mBitmap;
    private final RectF mDisplayRect = new RectF();

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The photo and where it lies unrotated in the view. */
    public void addBit(Bitmap bitmap, RectF displayRect) {
        mBitmap = bitmap;
        mDisplayRect.set(displayRect);
        invalidate();
    }

    /** Whether the photo is rotated or flipped. */
    public boolean isChanged() {
        return rotateAngle % 360 != 0 || flipHorizontal || flipVertical;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /** The bounds, in photo pixels, of the photo rotated by the angle. */
    public RectF getImageNewRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateAngle, rect.centerX(), rect.centerY());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null || mDisplayRect.isEmpty()) return;
        RectF rotated = new RectF(mDisplayRect);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateAngle, rotated.centerX(), rotated.centerY());
        matrix.mapRect(rotated);
        float fit = Math.min(getWidth() / rotated.width(), getHeight() / rotated.height());
        float drawScale = Math.min(1, fit) * scale;
        canvas.save();
        canvas.translate(getWidth() / 2f - mDisplayRect.centerX(), getHeight() / 2f - mDisplayRect.centerY());
        canvas.scale(flipHorizontal ? -drawScale : drawScale, flipVertical ? -drawScale : drawScale, mDisplayRect.centerX(), mDisplayRect.centerY());
        canvas.rotate(rotateAngle, mDisplayRect.centerX(), mDisplayRect.centerY());
        canvas.drawBitmap(mBitmap, null, mDisplayRect, null);
        canvas.restore();
    }
}
