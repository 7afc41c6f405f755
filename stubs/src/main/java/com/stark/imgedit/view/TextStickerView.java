// Stand-in for the maker's image-edit library: a line of text over a view, centred, with a help
// box around it while shown.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TextStickerView extends AppCompatTextView {
    private final Paint mBoxPaint = new Paint();
    private boolean mShowHelpBox = true;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowHelpBox && getLayout() != null && getText().length() > 0) {
            float width = getLayout().getLineWidth(0), height = getLayout().getHeight();
            float left = (getWidth() - width) / 2, top = (getHeight() - height) / 2;
            canvas.drawRect(left - 8, top - 8, left + width + 8, top + height + 8, mBoxPaint);
        }
    }
}
