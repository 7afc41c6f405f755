package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ssyk.myxjj.tsxv.R;

public class ActivityVideoMergeBinding extends ViewDataBinding {
    public final VideoView a;
    public final LayoutTitleBarBinding b;
    public final ImageView c;
    public final RecyclerView d;
    public final SeekBar e;
    public final TextView f;
    public final TextView g;

    public ActivityVideoMergeBinding(View root) {
        super(root);
        a = root.findViewById(R.id.baseVideoView);
        b = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        c = root.findViewById(R.id.ivPlay);
        d = root.findViewById(R.id.rvVideo);
        e = root.findViewById(R.id.seekBar);
        f = root.findViewById(R.id.tvAllTime);
        g = root.findViewById(R.id.tvCurrentTime);
    }
}
