// Stand-in for the maker's picture selector: one photo or video of the device's album.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String mPath;
    private final long mDuration;
    private boolean mChecked;

    public SelectMediaEntity(String path, long duration) {
        mPath = path;
        mDuration = duration;
    }

    public String getPath() {
        return mPath;
    }

    /** Milliseconds; 0 for a photo. */
    public long getDuration() {
        return mDuration;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
