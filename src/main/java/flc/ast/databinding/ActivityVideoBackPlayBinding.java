/*
 * Resolves this layout's views by id under the root when the binding is built and exposes them as
 * final fields. The title bar is not flattened into this class: it gets its own
 * LayoutTitleBarBinding built on the view with id titleBar.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ActivityVideoBackPlayBinding extends ViewDataBinding {
    public final ImageView ivPlay;
    public final SeekBar seekBar;
    public final LayoutTitleBarBinding titleBar;
    public final TextView tvBackPlay;
    public final TextView tvCurrentTime;
    public final TextView tvNormal;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    public ActivityVideoBackPlayBinding(View root) {
        super(root);
        ivPlay = root.findViewById(R.id.ivPlay);
        seekBar = root.findViewById(R.id.seekBar);
        // The nested binding calls findViewById on the titleBar view, so the layout must contain
        // that view. Its back, save and title views are then searched only inside that subtree.
        titleBar = new LayoutTitleBarBinding(root.findViewById(R.id.titleBar));
        tvBackPlay = root.findViewById(R.id.tvBackPlay);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvNormal = root.findViewById(R.id.tvNormal);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        videoView = root.findViewById(R.id.videoView);
    }
}
