// Stand-in for part of the maker's image-edit library: twelve colour filters applied in place.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class PhotoProcessing {

    /** Filters the mutable bitmap in place; type 0 leaves it unchanged. */
    public static Bitmap filterPhoto(Bitmap bitmap, int type) {
        ColorMatrix matrix = filter(type);
        if (matrix == null) return bitmap;
        float[] m = matrix.getArray();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int p = 0; p < pixels.length; p++) {
            int c = pixels[p];
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            pixels[p] = (a << 24) | (nr << 16) | (ng << 8) | nb;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    private static ColorMatrix filter(int type) {
        ColorMatrix matrix = new ColorMatrix();
        switch (type) {
            case 1: // black and white
                matrix.setSaturation(0);
                break;
            case 2: // sepia
                matrix.set(new float[]{.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 3: // negative
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4: // warm
                matrix.setScale(1.15f, 1.05f, 0.85f, 1);
                break;
            case 5: // cool
                matrix.setScale(0.85f, 1.0f, 1.2f, 1);
                break;
            case 6: // high contrast
                matrix.set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0});
                break;
            case 7: // faded
                matrix.setSaturation(0.4f);
                matrix.postConcat(new ColorMatrix(new float[]{.8f, 0, 0, 0, 40, 0, .8f, 0, 0, 40, 0, 0, .8f, 0, 40, 0, 0, 0, 1, 0}));
                break;
            case 8: // bright
                matrix.set(new float[]{1, 0, 0, 0, 50, 0, 1, 0, 0, 50, 0, 0, 1, 0, 50, 0, 0, 0, 1, 0});
                break;
            case 9: // dark
                matrix.setScale(0.6f, 0.6f, 0.6f, 1);
                break;
            case 10: // vivid
                matrix.setSaturation(1.8f);
                break;
            case 11: // green tint
                matrix.setScale(0.9f, 1.2f, 0.9f, 1);
                break;
            default:
                return null;
        }
        return matrix;
    }
}
