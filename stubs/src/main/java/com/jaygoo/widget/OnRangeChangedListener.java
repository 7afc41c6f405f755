// Stand-in for the range seek bar library: the listener of RangeSeekBar.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** The value changed. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** Tracking started. */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** Tracking stopped. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
