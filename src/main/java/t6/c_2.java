package t6;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

/** Binding of activity_compose_type. */
public class c_2 extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;
    public final ViewGroup l;
    public final TextView m;
    public final TextView n;
    public final View o;

    public c_2(View root) {
        super(root);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivElectric);
        d = root.findViewById(R.id.ivFormat1);
        e = root.findViewById(R.id.ivFormat2);
        f = root.findViewById(R.id.ivFormat3);
        g = root.findViewById(R.id.ivFormat4);
        h = root.findViewById(R.id.ivFormat5);
        i = root.findViewById(R.id.ivFormat6);
        j = root.findViewById(R.id.ivFormat7);
        k = root.findViewById(R.id.ivFormat8);
        l = root.findViewById(R.id.llFormat);
        m = root.findViewById(R.id.tvElectric);
        n = root.findViewById(R.id.tvFormat);
        o = root.findViewById(R.id.tvSave);
    }
}
