// Stand-in for the clip track view library: hears the sliders. time and durationTime are the
// start and end (ms) of the range the slider pair now marks.
package com.banshengyanyu.bottomtrackviewlib;

public interface ClipVideoListener {
    void clipLeftSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue);

    void clipRightSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue);

    void splitFirstSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue);

    void splitSecondSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue);

    void cropFirstLeftSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue);

    void cropFirstRightSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue);

    void cropSecondLeftSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue);

    void cropSecondRightSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue);
}
