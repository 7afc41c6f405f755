// Stand-in for the maker's image-edit library: pictures laid over a view, each dragged by touch,
// with a help box around the last one while the help tool is shown.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> mBank = new LinkedHashMap<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowHelpTool = true;
    private int mNextId;
    private StickerItem mCurrent;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.WHITE);
    }

    /** Adds the picture, half the view wide, centred. */
    public void addBitImage(Bitmap bitmap) {
        if (bitmap == null) return;
        float w = getWidth() / 2f, h = w * bitmap.getHeight() / bitmap.getWidth();
        RectF rect = new RectF(getWidth() / 2f - w / 2, getHeight() / 2f - h / 2, getWidth() / 2f + w / 2, getHeight() / 2f + h / 2);
        mCurrent = new StickerItem(bitmap, rect);
        mBank.put(mNextId++, mCurrent);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return mBank;
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mCurrent = null;
            for (StickerItem item : mBank.values()) {
                if (item.dstRect.contains(event.getX(), event.getY())) mCurrent = item;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mCurrent != null) {
            mCurrent.dstRect.offset(event.getX() - mLastX, event.getY() - mLastY);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return mCurrent != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : mBank.values()) {
            canvas.save();
            canvas.rotate(item.rotateAngle, item.dstRect.centerX(), item.dstRect.centerY());
            canvas.drawBitmap(item.bitmap, null, item.dstRect, null);
            if (mShowHelpTool && item == mCurrent) canvas.drawRect(item.dstRect, mPaint);
            canvas.restore();
        }
    }
}
