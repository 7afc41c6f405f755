/*
 * Adds a gap of space pixels before every item except the first: on the left in mode 0, on top
 * otherwise. It paints that gap in the given colour under each visible child except the first one
 * attached.
 */
package flc.ast.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space between the items of a list, filled with a colour; mode 0 is a horizontal list,
 * any other mode a vertical one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mMode;
    private final int mSpace;
    private final Paint mPaint = new Paint();

    public SpaceItemDecoration(Context context, int mode, int space, int color) {
        mMode = mode;
        mSpace = space;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first adapter item gets no gap, so gaps sit only between items.
        if (parent.getChildAdapterPosition(view) == 0) return;
        if (mMode == 0) {
            outRect.left = mSpace;
        } else {
            outRect.top = mSpace;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Index 0 is the first child on screen, and its gap is not painted. Every later child gets
        // a painted rect just before it.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mMode == 0) {
                // The painted rect is the space pixels to the left of the child, spanning the
                // child's height. This matches the offset set in getItemOffsets.
                c.drawRect(child.getLeft() - mSpace, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            } else {
                c.drawRect(child.getLeft(), child.getTop() - mSpace, child.getRight(), child.getTop(), mPaint);
            }
        }
    }
}
