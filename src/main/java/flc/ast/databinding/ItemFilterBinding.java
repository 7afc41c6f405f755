package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ItemFilterBinding extends ViewDataBinding {
    public final ImageView a;
    public final View b;
    public final TextView c;

    public ItemFilterBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivFilter);
        b = root.findViewById(R.id.ivSelected);
        c = root.findViewById(R.id.tvName);
    }
}
