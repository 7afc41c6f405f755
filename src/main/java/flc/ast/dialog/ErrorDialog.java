/*
 * Shows a one-button error dialog and calls an optional OnErrorListener when that button closes
 * it. Only the close button notifies the listener; any other way the dialog goes away does not.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import flc.ast.databinding.DialogErrorBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.base.BaseSmartDialog;

public class ErrorDialog extends BaseSmartDialog<DialogErrorBinding> {
    private OnErrorListener listener;

    public interface OnErrorListener {
        void onClose();
    }

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error;
    }

    @Override
    public void initView(View view) {
        this.mDataBinding.btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, then the listener is told.
                ErrorDialog.this.dismiss();
                // With no listener set, the button only dismisses the dialog.
                if (ErrorDialog.this.listener != null) {
                    ErrorDialog.this.listener.onClose();
                }
            }
        });
    }

    /**
     * Can be called before or after show; the click handler reads the field at click time.
     */
    public void setListener(OnErrorListener onErrorListener) {
        this.listener = onErrorListener;
    }
}
