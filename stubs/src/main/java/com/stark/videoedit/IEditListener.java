// Stand-in for the maker's video editor: hears an edit's result (on the main thread).
package com.stark.videoedit;

public interface IEditListener {
    void onSuccess(String outPath);

    /** The edit failed. */
    void onFailure(String errorInfo);

    /** 0 to 100. */
    void onProgress(int percent);
}
