// Stand-in for the FFmpeg video library (EpMedia), which is not rebuilt: reversing writes a copy
// of the input to the output path, reporting progress and success (failure when the input is
// missing), on a worker thread as FFmpeg does.
package VideoHandle;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class EpEditor {

    public static void reverse(final String in, final String out, boolean videoReverse, boolean audioReverse,
                               final OnEditorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(0f);
                if (new File(in).isFile() && FileUtils.copy(in, out)) {
                    listener.onProgress(1f);
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }).start();
    }
}
