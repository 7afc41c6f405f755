/*
 * Looks up the views of a layout with a VideoView, a rotate button, a seek bar and two time
 * labels, once, under the root. The title bar is bound separately through LayoutTitleBarBinding on
 * the includeTitle view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ActivityVideoRotateBinding extends ViewDataBinding {
    public final VideoView baseVideoView;
    public final LayoutTitleBarBinding includeTitle;
    public final ImageView ivPlay;
    /**
     * ivRotate is held as a plain View, so only View methods such as setting a click listener work
     * on it without a cast.
     */
    public final View ivRotate;
    public final SeekBar seekBar;
    public final TextView tvAllTime;
    public final TextView tvCurrentTime;

    public ActivityVideoRotateBinding(View root) {
        super(root);
        baseVideoView = root.findViewById(R.id.baseVideoView);
        includeTitle = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        ivPlay = root.findViewById(R.id.ivPlay);
        ivRotate = root.findViewById(R.id.ivRotate);
        seekBar = root.findViewById(R.id.seekBar);
        tvAllTime = root.findViewById(R.id.tvAllTime);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
    }
}
