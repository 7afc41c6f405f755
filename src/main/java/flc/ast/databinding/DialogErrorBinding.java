/*
 * Holds the dialog layout's btnClose view, found once under the given root when the binding is
 * built.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class DialogErrorBinding extends ViewDataBinding {
    public final View btnClose;

    public DialogErrorBinding(View root) {
        super(root);
        btnClose = root.findViewById(R.id.btnClose);
    }
}
