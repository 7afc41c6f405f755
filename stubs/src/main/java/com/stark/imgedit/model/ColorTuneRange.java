// Stand-in for part of the maker's image-edit library: the value range of each colour-tune bar.
package com.stark.imgedit.model;

public class ColorTuneRange {
    public static final ColorTuneRange BRIGHTNESS = new ColorTuneRange(0f, 2f);
    public static final ColorTuneRange SATURATION = new ColorTuneRange(0f, 2f);
    public static final ColorTuneRange CONTRAST = new ColorTuneRange(-1f, 2f);

    private final float mMin;
    private final float mRange;

    private ColorTuneRange(float min, float range) {
        mMin = min;
        mRange = range;
    }

    public float getMin() {
        return mMin;
    }

    public float getRange() {
        return mRange;
    }
}
