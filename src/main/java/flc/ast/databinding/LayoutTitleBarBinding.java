package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

/** The video screens' title bar, under both namings its callers use (a/ivBack, b/ivSave, c/tvTitle). */
public class LayoutTitleBarBinding extends ViewDataBinding {
    public final View a;
    public final View b;
    public final TextView c;
    public final View ivBack;
    public final View ivSave;
    public final TextView tvTitle;

    public LayoutTitleBarBinding(View root) {
        super(root);
        a = ivBack = root.findViewById(R.id.ivBack);
        b = ivSave = root.findViewById(R.id.ivSave);
        c = tvTitle = root.findViewById(R.id.tvTitle);
    }
}
