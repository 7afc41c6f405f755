package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;

import ssyk.myxjj.tsxv.R;

public class ActivityVideoStickerBinding extends ViewDataBinding {
    public final VideoView a;
    public final LayoutTitleBarBinding b;
    public final ImageView c;
    public final StickerView d;
    public final RecyclerView e;
    public final SeekBar f;
    public final TextView g;
    public final TextView h;

    public ActivityVideoStickerBinding(View root) {
        super(root);
        a = root.findViewById(R.id.baseVideoView);
        b = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        c = root.findViewById(R.id.ivPlay);
        d = root.findViewById(R.id.mStickerView);
        e = root.findViewById(R.id.rvSticker);
        f = root.findViewById(R.id.seekBar);
        g = root.findViewById(R.id.tvAllTime);
        h = root.findViewById(R.id.tvCurrentTime);
    }
}
