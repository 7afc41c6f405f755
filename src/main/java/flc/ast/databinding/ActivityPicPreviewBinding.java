/*
 * Holds the preview screen's image view, which shows the bitmap, and its back and save buttons,
 * all found by id once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ActivityPicPreviewBinding extends ViewDataBinding {
    public final View ivBack;
    public final ImageView ivImage;
    public final View tvSave;

    public ActivityPicPreviewBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        ivImage = root.findViewById(R.id.ivImage);
        tvSave = root.findViewById(R.id.tvSave);
    }
}
