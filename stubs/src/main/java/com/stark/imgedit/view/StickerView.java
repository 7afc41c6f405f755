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

import h2.a_2;

public class StickerView extends View {
    private final LinkedHashMap<Integer, a_2> mBank = new LinkedHashMap<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowHelpTool = true;
    private int mNextId;
    private a_2 mCurrent;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.WHITE);
    }

    /** Adds the picture, half the view wide, centred. */
    public void a(Bitmap bitmap) {
        if (bitmap == null) return;
        float w = getWidth() / 2f, h = w * bitmap.getHeight() / bitmap.getWidth();
        RectF rect = new RectF(getWidth() / 2f - w / 2, getHeight() / 2f - h / 2, getWidth() / 2f + w / 2, getHeight() / 2f + h / 2);
        mCurrent = new a_2(bitmap, rect);
        mBank.put(mNextId++, mCurrent);
        invalidate();
    }

    public LinkedHashMap<Integer, a_2> getBank() {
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
            for (a_2 item : mBank.values()) {
                if (item.b.contains(event.getX(), event.getY())) mCurrent = item;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mCurrent != null) {
            mCurrent.b.offset(event.getX() - mLastX, event.getY() - mLastY);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return mCurrent != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (a_2 item : mBank.values()) {
            canvas.save();
            canvas.rotate(item.i, item.b.centerX(), item.b.centerY());
            canvas.drawBitmap(item.a, null, item.b, null);
            if (mShowHelpTool && item == mCurrent) canvas.drawRect(item.b, mPaint);
            canvas.restore();
        }
    }
}
