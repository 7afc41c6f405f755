// Stand-in for the range seek bar library: a single-thumb bar from 0 to 360 with tick labels.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    /**
     * The range is fixed at 0 to 360 here; the library's bar takes its range from setRange or its
     * layout attributes, and this stub offers neither.
     */
    private static final float MIN = 0, MAX = 360;
    private float mValue;
    private OnRangeChangedListener mListener;
    private CharSequence[] mTickMarks = new CharSequence[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(6);
        mPaint.setTextSize(28);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setTickMarkTextArray(CharSequence[] marks) {
        mTickMarks = marks;
        invalidate();
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    private void setValue(float value, boolean fromUser) {
        mValue = Math.max(MIN, Math.min(MAX, value));
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mValue, mValue, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        float value = MIN + (event.getX() - getPaddingLeft()) / track * (MAX - MIN);
        if (event.getAction() == MotionEvent.ACTION_DOWN && mListener != null) mListener.onStartTrackingTouch(this, true);
        setValue(value, true);
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) mListener.onStopTrackingTouch(this, true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + 20, right = getWidth() - getPaddingRight() - 20, y = getHeight() / 3f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, mPaint);
        for (int k = 0; k < mTickMarks.length && mTickMarks.length > 1; k++) {
            float x = left + (right - left) * k / (mTickMarks.length - 1);
            canvas.drawText(mTickMarks[k].toString(), x, getHeight() - 8, mPaint);
        }
        mPaint.setColor(0xFF7087FF);
        canvas.drawCircle(left + (right - left) * (mValue - MIN) / (MAX - MIN), y, 14, mPaint);
    }
}
