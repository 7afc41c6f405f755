package t6;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ssyk.myxjj.tsxv.R;

public class ActivitySelectPhotoBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final ImageView c;
    public final RecyclerView d;
    public final View e;

    public ActivitySelectPhotoBinding(View root) {
        super(root);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivEmpty);
        d = root.findViewById(R.id.rvPhoto);
        e = root.findViewById(R.id.tvChoose);
    }
}
