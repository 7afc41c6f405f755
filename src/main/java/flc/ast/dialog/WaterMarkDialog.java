/*
 * Bottom-anchored picker for four watermark styles that keeps the chosen style in mCurrentPos and
 * reports it when the dialog closes through confirm or clear. Tapping a style tile only updates
 * mCurrentPos and the highlight, leaving the dialog open. Confirm reports the kept value, while
 * clear resets it to 0 first. A caller can preset the selection with setCurrentPos before the view
 * is built so initView highlights it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import flc.ast.databinding.DialogWaterMarkStyleBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.base.BaseSmartDialog;

public class WaterMarkDialog extends BaseSmartDialog<DialogWaterMarkStyleBinding> implements View.OnClickListener {
    /**
     * 0 means no style, 1 to 4 match llStyle1 to llStyle4; this value is passed unchanged to
     * onStyleSelected.
     */
    private int mCurrentPos = 0;
    private OnWaterMarkListener listener;

    public interface OnWaterMarkListener {
        void onStyleSelected(int index);
    }

    public WaterMarkDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_water_mark_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        this.mDataBinding.ivClear.setOnClickListener(this);
        this.mDataBinding.ivConfirm.setOnClickListener(this);
        this.mDataBinding.llStyle1.setOnClickListener(this);
        this.mDataBinding.llStyle2.setOnClickListener(this);
        this.mDataBinding.llStyle3.setOnClickListener(this);
        this.mDataBinding.llStyle4.setOnClickListener(this);
        // Paints the highlight for whatever setCurrentPos stored before the view was built.
        setSelStyle();
    }

    /**
     * Resets all four tiles to the unselected background so at most one tile shows as selected
     * afterwards.
     */
    private void clearSelector() {
        this.mDataBinding.llStyle1.setBackgroundResource(R.drawable.shape_gray_bg_color);
        this.mDataBinding.llStyle2.setBackgroundResource(R.drawable.shape_gray_bg_color);
        this.mDataBinding.llStyle3.setBackgroundResource(R.drawable.shape_gray_bg_color);
        this.mDataBinding.llStyle4.setBackgroundResource(R.drawable.shape_gray_bg_color);
    }

    /**
     * Any value outside 1 to 4, such as 0 or 5, leaves every tile unselected, yet a 5 would still
     * be reported on confirm.
     */
    private void setSelStyle() {
        clearSelector();
        int i = this.mCurrentPos;
        if (i == 1) {
            this.mDataBinding.llStyle1.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
        } else if (i == 2) {
            this.mDataBinding.llStyle2.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
        } else if (i == 3) {
            this.mDataBinding.llStyle3.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
        } else if (i == 4) {
            this.mDataBinding.llStyle4.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
        }
    }

    /**
     * Confirm and clear fall through to the shared onStyleSelected call at the end. Example: tap
     * llStyle3 then confirm, and the listener gets 3; tap clear, and it gets 0.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        OnWaterMarkListener onWaterMarkListener;
        if (id != R.id.ivClear) {
            if (id != R.id.ivConfirm) {
                // Tile taps return early, so the listener is not told until confirm or clear.
                switch (id) {
                    case R.id.llStyle1:
                        this.mCurrentPos = 1;
                        clearSelector();
                        this.mDataBinding.llStyle1.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
                        return;
                    case R.id.llStyle2:
                        this.mCurrentPos = 2;
                        clearSelector();
                        this.mDataBinding.llStyle2.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
                        return;
                    case R.id.llStyle3:
                        this.mCurrentPos = 3;
                        clearSelector();
                        this.mDataBinding.llStyle3.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
                        return;
                    case R.id.llStyle4:
                        this.mCurrentPos = 4;
                        clearSelector();
                        this.mDataBinding.llStyle4.setBackgroundResource(R.drawable.shape_gray_bg_color_sel);
                        return;
                    default:
                        return;
                }
            } else {
                dismiss();
                onWaterMarkListener = this.listener;
                if (onWaterMarkListener == null) {
                    return;
                }
            }
        } else {
            // Clear drops the selection before dismissing, so the listener always receives 0 from
            // this path.
            clearSelector();
            this.mCurrentPos = 0;
            dismiss();
            onWaterMarkListener = this.listener;
            if (onWaterMarkListener == null) {
                return;
            }
        }
        onWaterMarkListener.onStyleSelected(this.mCurrentPos);
    }

    public void setListener(OnWaterMarkListener onWaterMarkListener) {
        this.listener = onWaterMarkListener;
    }

    /**
     * The highlight follows this value only when setSelStyle runs, which here happens from
     * initView; a later call changes what confirm reports but not what is shown.
     */
    public void setCurrentPos(int pos) {
        this.mCurrentPos = pos;
    }
}
