package t6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

/** Binding of dialog_error. */
public class u_2 extends ViewDataBinding {
    public final View btnClose;

    public u_2(View root) {
        super(root);
        btnClose = root.findViewById(R.id.btnClose);
    }
}
