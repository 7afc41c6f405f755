/*
 * Looks up, once under the root, a VideoView, an EditText, a confirm view, a RecyclerView, a seek
 * bar, two time labels and a TextStickerView, and keeps them in final fields. The included title
 * bar gets its own nested binding, so its views are searched only inside the includeTitle view.
 */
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
    public final VideoView baseVideoView;
    public final EditText etContent;
    public final LayoutTitleBarBinding includeTitle;
    public final View ivFontConfirm;
    public final ImageView ivPlay;
    public final RecyclerView rvColor;
    public final SeekBar seekBar;
    public final TextView tvAllTime;
    public final TextView tvCurrentTime;
    /**
     * tvSubtitle is a TextStickerView from the imgedit library, not a TextView, so the view under
     * this id must be of that class for the cast to succeed.
     */
    public final TextStickerView tvSubtitle;

    public ActivityVideoSubtitleBinding(View root) {
        super(root);
        baseVideoView = root.findViewById(R.id.baseVideoView);
        etContent = root.findViewById(R.id.etContent);
        includeTitle = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        ivFontConfirm = root.findViewById(R.id.ivFontConfirm);
        ivPlay = root.findViewById(R.id.ivPlay);
        rvColor = root.findViewById(R.id.rvColor);
        seekBar = root.findViewById(R.id.seekBar);
        tvAllTime = root.findViewById(R.id.tvAllTime);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvSubtitle = root.findViewById(R.id.tvSubtitle);
    }
}
