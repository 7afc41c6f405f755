package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ItemPenColorStyleBinding extends ViewDataBinding {
    public final View a;
    public final View b;

    public ItemPenColorStyleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivColor);
        b = root.findViewById(R.id.ivSelected);
    }
}
