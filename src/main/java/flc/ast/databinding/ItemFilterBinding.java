/*
 * Keeps an item layout's image, selection marker and name label, each found by id under the item's
 * root view once when the binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ItemFilterBinding extends ViewDataBinding {
    public final ImageView ivFilter;
    public final View ivSelected;
    public final TextView tvName;

    public ItemFilterBinding(View root) {
        super(root);
        ivFilter = root.findViewById(R.id.ivFilter);
        ivSelected = root.findViewById(R.id.ivSelected);
        tvName = root.findViewById(R.id.tvName);
    }
}
