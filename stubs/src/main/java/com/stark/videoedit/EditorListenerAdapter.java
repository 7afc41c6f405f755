// Stand-in for the maker's video editor: hands an FFmpeg edit's result and progress to the
// editor's listener on the main thread.
package com.stark.videoedit;

import VideoHandle.OnEditorListener;

import android.os.Handler;
import android.os.Looper;

public class EditorListenerAdapter implements OnEditorListener {
    private final IEditListener mListener;
    private final String mOutPath;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public EditorListenerAdapter(VideoEditor editor, IEditListener listener, String outPath, Object unused) {
        mListener = listener;
        mOutPath = outPath;
    }

    @Override
    public void onSuccess() {
        mMain.post(() -> mListener.onSuccess(mOutPath));
    }

    @Override
    public void onFailure() {
        mMain.post(() -> mListener.onFailure("edit failed"));
    }

    @Override
    public void onProgress(final float progress) {
        mMain.post(() -> mListener.onProgress((int) (progress * 100)));
    }
}
