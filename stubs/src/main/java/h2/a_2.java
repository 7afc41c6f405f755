// Stand-in for the maker's image-edit library: one sticker on the sticker view, its picture, its
// rectangle b in view coordinates and its rotation i in degrees.
package h2;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class a_2 {
    public final Bitmap a;
    public final RectF b;
    public float i;

    public a_2(Bitmap bitmap, RectF rect) {
        a = bitmap;
        b = rect;
    }
}
