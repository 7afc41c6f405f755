// Stand-in for part of the maker's image-edit library: one crop ratio (-1 = free).
package com.stark.imgedit.model;

public class RatioItem {
    private final String mText;
    private final float mRatio;
    private final int mIconRes;

    public RatioItem(String text, float ratio, int iconRes) {
        mText = text;
        mRatio = ratio;
        mIconRes = iconRes;
    }

    public String getText() {
        return mText;
    }

    public float getRatio() {
        return mRatio;
    }

    public int getIconRes() {
        return mIconRes;
    }
}
