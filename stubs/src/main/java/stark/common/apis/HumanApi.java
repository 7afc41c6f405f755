// Stand-in for the maker's portrait segmentation server, which is not rebuilt: the "cut-out" is
// the photo with the pixels close to its top-left corner colour made transparent. A null photo
// fails. The result comes on the main thread.
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

public class HumanApi {
    private static final int TOLERANCE = 60;

    public void hmBodySegBmp(LifecycleOwner owner, final Bitmap photo, final ApiCallback<Bitmap> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap cutout = photo == null ? null : cutOut(photo);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(cutout != null, cutout != null ? "ok" : "no photo", cutout);
                    }
                });
            }
        }).start();
    }

    private static Bitmap cutOut(Bitmap photo) {
        int w = photo.getWidth(), h = photo.getHeight();
        int[] pixels = new int[w * h];
        photo.getPixels(pixels, 0, w, 0, 0, w, h);
        int bg = pixels[0];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int d = Math.abs(Color.red(c) - Color.red(bg)) + Math.abs(Color.green(c) - Color.green(bg))
                    + Math.abs(Color.blue(c) - Color.blue(bg));
            if (d < TOLERANCE) pixels[i] = Color.TRANSPARENT;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
