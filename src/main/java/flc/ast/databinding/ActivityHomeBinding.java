/*
 * Holds the nine entry texts of the home screen, each found once by id from the inflated root.
 * HomeActivity registers a click on each one in initView and tells them apart by view id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ActivityHomeBinding extends ViewDataBinding {
    public final TextView tvIdPhoto;
    public final TextView tvPhotoEdit;
    public final TextView tvVideoBackPlay;
    public final TextView tvVideoClips;
    public final TextView tvVideoMerge;
    public final TextView tvVideoPreview;
    public final TextView tvVideoRotate;
    public final TextView tvVideoSticker;
    public final TextView tvVideoSubtitle;

    /**
     * The fields are final, so every lookup must happen here, before any use.
     */
    public ActivityHomeBinding(View root) {
        super(root);
        tvIdPhoto = root.findViewById(R.id.tvIdPhoto);
        tvPhotoEdit = root.findViewById(R.id.tvPhotoEdit);
        tvVideoBackPlay = root.findViewById(R.id.tvVideoBackPlay);
        tvVideoClips = root.findViewById(R.id.tvVideoClips);
        tvVideoMerge = root.findViewById(R.id.tvVideoMerge);
        tvVideoPreview = root.findViewById(R.id.tvVideoPreview);
        tvVideoRotate = root.findViewById(R.id.tvVideoRotate);
        tvVideoSticker = root.findViewById(R.id.tvVideoSticker);
        tvVideoSubtitle = root.findViewById(R.id.tvVideoSubtitle);
    }
}
