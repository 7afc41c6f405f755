// Stand-in for the maker's app framework (stark.common.basic): the base activity that inflates
// the screen's binding layout, then calls initView() and initData(), and shows a progress dialog.
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends AppCompatActivity {
    public DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    /** The layout of the screen. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /** Shows the progress dialog with the message, or updates its message; any thread. */
    public void showDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (mDialog == null) {
                    mDialog = new ProgressDialog(BaseNoModelActivity.this);
                    mDialog.setCancelable(false);
                }
                mDialog.setMessage(message);
                if (!mDialog.isShowing()) mDialog.show();
            }
        });
    }

    /** Dismisses the progress dialog; any thread. */
    public void dismissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
            }
        });
    }
}
