// Stand-in for part of the maker's image-edit library: a 3x3 matrix (row-major values) with its
// inverse, used to map the crop box from view back to bitmap coordinates.
package com.stark.imgedit.utils;

public class MatrixHelper {
    private final float[] mValues;

    public MatrixHelper(float[] values) {
        mValues = values.clone();
    }

    /** The values, row-major. */
    public float[] getValues() {
        return mValues.clone();
    }

    /** The inverse matrix (adjugate over determinant). */
    public MatrixHelper inverseMatrix() {
        float[] m = mValues;
        float a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        if (det == 0) throw new ArithmeticException("singular matrix");
        return new MatrixHelper(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }
}
