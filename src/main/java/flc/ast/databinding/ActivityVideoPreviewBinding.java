package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ActivityVideoPreviewBinding extends ViewDataBinding {
    public final VideoView a;
    public final LayoutTitleBarBinding b;
    public final ImageView c;
    public final View d;
    public final ViewGroup e;
    public final SeekBar f;
    public final TextView g;
    public final TextView h;

    public ActivityVideoPreviewBinding(View root) {
        super(root);
        a = root.findViewById(R.id.baseVideoView);
        b = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        c = root.findViewById(R.id.ivPlay);
        d = root.findViewById(R.id.ivSave);
        e = root.findViewById(R.id.rlContainer);
        f = root.findViewById(R.id.seekBar);
        g = root.findViewById(R.id.tvAllTime);
        h = root.findViewById(R.id.tvCurrentTime);
    }
}
