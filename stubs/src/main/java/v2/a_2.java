// Stand-in for the maker's video editor: hands an FFmpeg edit's result and progress to the
// editor's listener on the main thread.
package v2;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;

public class a_2 implements OnEditorListener {
    private final u2.b mListener;
    private final String mOutPath;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public a_2(b editor, u2.b listener, String outPath, Object unused) {
        mListener = listener;
        mOutPath = outPath;
    }

    @Override
    public void onSuccess() {
        mMain.post(() -> mListener.onSuccess(mOutPath));
    }

    @Override
    public void onFailure() {
        mMain.post(() -> mListener.a("edit failed"));
    }

    @Override
    public void onProgress(final float progress) {
        mMain.post(() -> mListener.onProgress((int) (progress * 100)));
    }
}
