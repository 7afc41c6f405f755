// Stand-in for the FFmpeg video library (EpMedia): hears an edit's result and progress.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** 0 to 1. */
    void onProgress(float progress);
}
