/*
 * Bottom-anchored dialog offering two choices, album or shoot, that reports the user's pick
 * through OnShootListener. A tap outside cancels it without calling the listener, so only a button
 * press produces a callback.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import flc.ast.databinding.DialogShootStyleBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.base.BaseSmartDialog;

public class ShootDialog extends BaseSmartDialog<DialogShootStyleBinding> implements View.OnClickListener {
    private OnShootListener listener;

    public interface OnShootListener {
        void onAlbum();

        void onShoot();
    }

    public ShootDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shoot_style;
    }

    @Override
    public int getGravity() {
        // Placed at the screen bottom, like WaterMarkDialog.
        return Gravity.BOTTOM;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        this.mDataBinding.tvAlbum.setOnClickListener(this);
        this.mDataBinding.tvShoot.setOnClickListener(this);
    }

    /**
     * Each branch dismisses before calling the listener, so the callback can open another screen
     * or dialog without this one still showing; any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.tvAlbum) {
            if (id == R.id.tvShoot) {
                dismiss();
                OnShootListener onShootListener = this.listener;
                if (onShootListener != null) {
                    onShootListener.onShoot();
                }
            }
        } else {
            dismiss();
            OnShootListener onShootListener2 = this.listener;
            if (onShootListener2 != null) {
                onShootListener2.onAlbum();
            }
        }
    }

    /**
     * A null listener is allowed: the buttons then just dismiss.
     */
    public void setListener(OnShootListener onShootListener) {
        this.listener = onShootListener;
    }
}
