// Stand-in for part of the maker's image-edit library: a seek bar from -100 to 100 drawn from its
// centre; listener hears the progress the user drags to.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CenterSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public OnProgressChangedListener listener;
    private int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(6);
    }

    public int getMinProgress() {
        return -100;
    }

    public int getMaxProgress() {
        return 100;
    }

    /** Sets the progress without telling the listener. */
    public void setProgress(int progress) {
        mProgress = Math.max(getMinProgress(), Math.min(getMaxProgress(), progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = (event.getX() - getPaddingLeft()) / track;
        setProgress(Math.round(getMinProgress() + fraction * (getMaxProgress() - getMinProgress())));
        if (listener != null) listener.onProgressChanged(mProgress);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight(), y = getHeight() / 2f;
        float center = (left + right) / 2;
        float x = left + (right - left) * (mProgress - getMinProgress()) / (getMaxProgress() - getMinProgress());
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, mPaint);
        mPaint.setColor(0xFF7087FF);
        canvas.drawLine(center, y, x, y, mPaint);
        canvas.drawCircle(x, y, 14, mPaint);
    }
}
