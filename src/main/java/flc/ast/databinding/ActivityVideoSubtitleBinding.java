package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;

import ssyk.myxjj.tsxv.R;

public class ActivityVideoSubtitleBinding extends ViewDataBinding {
    public final VideoView a;
    public final EditText b;
    public final LayoutTitleBarBinding c;
    public final View d;
    public final ImageView e;
    public final RecyclerView f;
    public final SeekBar g;
    public final TextView h;
    public final TextView i;
    public final TextStickerView j;

    public ActivityVideoSubtitleBinding(View root) {
        super(root);
        a = root.findViewById(R.id.baseVideoView);
        b = root.findViewById(R.id.etContent);
        c = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        d = root.findViewById(R.id.ivFontConfirm);
        e = root.findViewById(R.id.ivPlay);
        f = root.findViewById(R.id.rvColor);
        g = root.findViewById(R.id.seekBar);
        h = root.findViewById(R.id.tvAllTime);
        i = root.findViewById(R.id.tvCurrentTime);
        j = root.findViewById(R.id.tvSubtitle);
    }
}
