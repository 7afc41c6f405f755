package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ActivityVideoRotateBinding extends ViewDataBinding {
    public final VideoView a;
    public final LayoutTitleBarBinding b;
    public final ImageView c;
    public final View d;
    public final SeekBar e;
    public final TextView f;
    public final TextView g;

    public ActivityVideoRotateBinding(View root) {
        super(root);
        a = root.findViewById(R.id.baseVideoView);
        b = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        c = root.findViewById(R.id.ivPlay);
        d = root.findViewById(R.id.ivRotate);
        e = root.findViewById(R.id.seekBar);
        f = root.findViewById(R.id.tvAllTime);
        g = root.findViewById(R.id.tvCurrentTime);
    }
}
