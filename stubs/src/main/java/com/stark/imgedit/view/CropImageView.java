// Stand-in for part of the maker's image-edit library: the crop box over the photo, set from a
// ratio, dragged by its nearest corner.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final float MIN_SIZE = 40;
    private final RectF mCropRect = new RectF();
    private final RectF mImageRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRatio = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(4);
    }

    /** Sets the largest box of the ratio (width / height; -1 = free: the whole image) centred in the image. */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        RectF rect = new RectF(imageRect);
        if (ratio > 0) {
            float w = imageRect.width(), h = imageRect.height();
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            rect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                    imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        setCropRect(rect);
    }

    public void setCropRect(RectF rect) {
        mCropRect.set(rect);
        if (mImageRect.isEmpty()) mImageRect.set(rect);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) return true;
        float x = Math.max(mImageRect.left, Math.min(mImageRect.right, event.getX()));
        float y = Math.max(mImageRect.top, Math.min(mImageRect.bottom, event.getY()));
        boolean left = Math.abs(x - mCropRect.left) < Math.abs(x - mCropRect.right);
        boolean top = Math.abs(y - mCropRect.top) < Math.abs(y - mCropRect.bottom);
        float fixedX = left ? mCropRect.right : mCropRect.left;
        float fixedY = top ? mCropRect.bottom : mCropRect.top;
        float w = Math.max(MIN_SIZE, Math.abs(fixedX - x));
        float h = Math.max(MIN_SIZE, Math.abs(fixedY - y));
        if (mRatio > 0) h = w / mRatio;
        RectF rect = new RectF(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY,
                left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
        if (mImageRect.contains(rect)) setCropRect(rect);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(mCropRect, Path.Direction.CW);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawPath(outside, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mCropRect, mPaint);
    }
}
