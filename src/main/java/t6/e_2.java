package t6;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;

import ssyk.myxjj.tsxv.R;

/** Binding of activity_edit. */
public class e_2 extends ViewDataBinding {
    public final ViewGroup a;
    public final ViewGroup b;
    public final View c;
    public final ImageView d;
    public final RecyclerView e;
    public final RecyclerView f;
    public final StickerView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final View l;
    public final TextView m;
    public final TextView n;

    public e_2(View root) {
        super(root);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.flPhoto);
        c = root.findViewById(R.id.ivEditBack);
        d = root.findViewById(R.id.ivPortrait);
        e = root.findViewById(R.id.rvBgColor);
        f = root.findViewById(R.id.rvClothes);
        g = root.findViewById(R.id.stickerView);
        h = root.findViewById(R.id.tvBgColor);
        i = root.findViewById(R.id.tvClothes);
        j = root.findViewById(R.id.tvCyH);
        k = root.findViewById(R.id.tvCyW);
        l = root.findViewById(R.id.tvEditNext);
        m = root.findViewById(R.id.tvPixelH);
        n = root.findViewById(R.id.tvPixelW);
    }
}
