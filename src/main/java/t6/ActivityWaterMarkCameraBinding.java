package t6;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import ssyk.myxjj.tsxv.R;

public class ActivityWaterMarkCameraBinding extends ViewDataBinding {
    public final CameraView a;
    public final ViewGroup b;
    public final ViewGroup c;
    public final View d;
    public final ImageView e;
    public final ImageView f;
    public final View g;
    public final ViewGroup h;
    public final ViewGroup i;
    public final ViewGroup j;
    public final ViewGroup k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final View s;
    public final TextView t;
    public final TextView u;
    public final View v;
    public final TextView w;

    public ActivityWaterMarkCameraBinding(View root) {
        super(root);
        a = root.findViewById(R.id.cameraView);
        b = root.findViewById(R.id.container);
        c = root.findViewById(R.id.flCamera);
        d = root.findViewById(R.id.ivBack);
        e = root.findViewById(R.id.ivImage);
        f = root.findViewById(R.id.ivLight);
        g = root.findViewById(R.id.ivShoot);
        h = root.findViewById(R.id.llMark1);
        i = root.findViewById(R.id.llMark2);
        j = root.findViewById(R.id.llMark3);
        k = root.findViewById(R.id.llMark4);
        l = root.findViewById(R.id.tvDate1);
        m = root.findViewById(R.id.tvDate2);
        n = root.findViewById(R.id.tvDate3);
        o = root.findViewById(R.id.tvDate4);
        p = root.findViewById(R.id.tvLocation1);
        q = root.findViewById(R.id.tvLocation3);
        r = root.findViewById(R.id.tvLocation4);
        s = root.findViewById(R.id.tvReversal);
        t = root.findViewById(R.id.tvTime1);
        u = root.findViewById(R.id.tvTime2);
        v = root.findViewById(R.id.tvWaterMark);
        w = root.findViewById(R.id.tvYear);
    }
}
