/*
 * Looks up, once in the constructor, the views of a layout that pairs a VideoView with a
 * ClipTrackView, a seek bar and two time labels, and keeps them in final fields. findViewById is
 * generic, so each assignment casts to the field's type.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.ClipTrackView;

import ssyk.myxjj.tsxv.R;

public class ActivityVideoClipsBinding extends ViewDataBinding {
    public final ClipTrackView clipTrackView;
    public final ImageView ivPlay;
    public final SeekBar seekBar;
    public final ViewGroup statusBarView;
    public final LayoutTitleBarBinding titleBar;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    public ActivityVideoClipsBinding(View root) {
        super(root);
        clipTrackView = root.findViewById(R.id.clipTrackView);
        ivPlay = root.findViewById(R.id.ivPlay);
        seekBar = root.findViewById(R.id.seekBar);
        // statusBarView is typed ViewGroup, so the view under this id must be a ViewGroup or the
        // cast throws ClassCastException here.
        statusBarView = root.findViewById(R.id.statusBarView);
        // The title bar is wrapped in its own binding on the titleBar view, so that view must
        // exist for the nested lookups to run.
        titleBar = new LayoutTitleBarBinding(root.findViewById(R.id.titleBar));
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        videoView = root.findViewById(R.id.videoView);
    }
}
