/*
 * Finds this layout's video, seek bar, time labels, play and save views and its container under
 * the root, and keeps them in final fields. The title bar has its own nested binding on the
 * includeTitle view, which must be present.
 */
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
    public final VideoView baseVideoView;
    public final LayoutTitleBarBinding includeTitle;
    public final ImageView ivPlay;
    public final View ivSave;
    public final ViewGroup rlContainer;
    public final SeekBar seekBar;
    public final TextView tvAllTime;
    public final TextView tvCurrentTime;

    public ActivityVideoPreviewBinding(View root) {
        super(root);
        baseVideoView = root.findViewById(R.id.baseVideoView);
        includeTitle = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        ivPlay = root.findViewById(R.id.ivPlay);
        // This lookup starts at the root, so it searches the whole tree, the included title bar
        // among it. findViewById returns the first view it meets with this id.
        ivSave = root.findViewById(R.id.ivSave);
        rlContainer = root.findViewById(R.id.rlContainer);
        seekBar = root.findViewById(R.id.seekBar);
        tvAllTime = root.findViewById(R.id.tvAllTime);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
    }
}
