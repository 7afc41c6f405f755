/*
 * Finds five views of this layout by id under the given root, once, in the constructor, and keeps
 * them in public final fields for the screen's code. A field is null when the root holds no view
 * with its id.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ssyk.myxjj.tsxv.R;

public class ActivitySelectPhotoBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final View ivBack;
    public final ImageView ivEmpty;
    public final RecyclerView rvPhoto;
    public final View tvChoose;

    public ActivitySelectPhotoBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        ivBack = root.findViewById(R.id.ivBack);
        ivEmpty = root.findViewById(R.id.ivEmpty);
        rvPhoto = root.findViewById(R.id.rvPhoto);
        tvChoose = root.findViewById(R.id.tvChoose);
    }
}
