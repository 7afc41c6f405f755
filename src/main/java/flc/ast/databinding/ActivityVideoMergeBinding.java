/*
 * Looks up a VideoView, a RecyclerView, a seek bar, a play button and two time labels under the
 * root and keeps them in final fields. The title bar sits in its own binding built on the included
 * view.
 */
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
    public final VideoView baseVideoView;
    public final LayoutTitleBarBinding includeTitle;
    public final ImageView ivPlay;
    public final RecyclerView rvVideo;
    public final SeekBar seekBar;
    public final TextView tvAllTime;
    public final TextView tvCurrentTime;

    public ActivityVideoMergeBinding(View root) {
        super(root);
        baseVideoView = root.findViewById(R.id.baseVideoView);
        // Wraps the view with id includeTitle, not titleBar. Its back, save and title views are
        // searched only inside that view.
        includeTitle = new LayoutTitleBarBinding(root.findViewById(R.id.includeTitle));
        ivPlay = root.findViewById(R.id.ivPlay);
        rvVideo = root.findViewById(R.id.rvVideo);
        seekBar = root.findViewById(R.id.seekBar);
        tvAllTime = root.findViewById(R.id.tvAllTime);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
    }
}
