// Stand-in for the maker's app framework (stark.common.basic): maps a rectangle over a video view
// to the video's pixels, the video being shown fitted and centred in the view.
package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewUtil {

    public static RectF getRealRect(View videoView, int videoWidth, int videoHeight, RectF viewRect) {
        float scale = Math.min((float) videoView.getWidth() / videoWidth, (float) videoView.getHeight() / videoHeight);
        float left = (videoView.getWidth() - videoWidth * scale) / 2;
        float top = (videoView.getHeight() - videoHeight * scale) / 2;
        return new RectF((viewRect.left - left) / scale, (viewRect.top - top) / scale,
                (viewRect.right - left) / scale, (viewRect.bottom - top) / scale);
    }
}
