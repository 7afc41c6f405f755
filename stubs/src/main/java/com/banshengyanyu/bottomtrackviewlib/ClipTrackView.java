// Stand-in for the clip track view library: a bar over the video's duration with two handles;
// dragging one reports the marked range (ms) to the listener.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClipTrackView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ClipVideoTrackView mTrackView = new ClipVideoTrackView();
    private ClipVideoListener mListener;
    private long mDuration;
    private long mStart;
    private long mEnd;
    private boolean mDraggingLeft;

    public ClipTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class ClipVideoTrackView {
        private int mBorderColor = Color.WHITE;

        public void setBorderColor(int color) {
            mBorderColor = color;
            invalidate();
        }
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return mTrackView;
    }

    /** The video, its duration and the range (ms) the handles start at. */
    public void setVideoInfo(String path, long duration, boolean showFrames, long start, long end, float speed) {
        mDuration = duration;
        mStart = start;
        mEnd = end;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        mListener = listener;
    }

    private float x(long time) {
        return mDuration == 0 ? 0 : (float) time / mDuration * getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDuration == 0 || getWidth() == 0) return false;
        long time = Math.max(0, Math.min(mDuration, (long) (event.getX() / getWidth() * mDuration)));
        if (event.getAction() == MotionEvent.ACTION_DOWN) mDraggingLeft = Math.abs(time - mStart) < Math.abs(time - mEnd);
        if (mDraggingLeft) {
            mStart = Math.min(time, mEnd);
            if (mListener != null) mListener.clipLeftSliderChange(0, mStart, mEnd, mStart, mDuration);
        } else {
            mEnd = Math.max(time, mStart);
            if (mListener != null) mListener.clipRightSliderChange(0, mStart, mEnd, mEnd, mDuration);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setColor(mTrackView.mBorderColor);
        canvas.drawRect(x(mStart), 3, x(mEnd), getHeight() - 3, mPaint);
    }
}
