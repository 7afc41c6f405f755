// Stand-in for the FFmpeg video library (EpMedia), which is not rebuilt: reversing, and drawing
// pictures over a video, write a copy of the input to the output path, reporting progress and
// success (failure when the input or a picture is missing), on a worker thread as FFmpeg does.
package VideoHandle;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class EpEditor {

    public static class OutputOption {
        final String mOutPath;

        public OutputOption(String outPath) {
            mOutPath = outPath;
        }
    }

    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        boolean picturesThere = true;
        for (EpDraw draw : video.mDraws) picturesThere &= new File(draw.mPicPath).isFile();
        copy(video.mPath, picturesThere ? option.mOutPath : null, listener);
    }

    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse,
                               OnEditorListener listener) {
        copy(in, out, listener);
    }

    private static void copy(final String in, final String out, final OnEditorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(0f);
                if (out != null && new File(in).isFile() && FileUtils.copy(in, out)) {
                    listener.onProgress(1f);
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }).start();
    }
}
