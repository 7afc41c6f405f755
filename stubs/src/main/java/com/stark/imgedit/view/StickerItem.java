// Stand-in for the maker's image-edit library: one sticker on the sticker view, its picture, its
// rectangle dstRect in view coordinates and its rotation in degrees.
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class StickerItem {
    public final Bitmap bitmap;
    public final RectF dstRect;
    public float rotateAngle;

    public StickerItem(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        dstRect = rect;
    }
}
