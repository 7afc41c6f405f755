/*
 * Looks up this layout's single RecyclerView under the root. FragmentCropBinding and
 * FragmentTabBinding reuse the lookup by extending this class without adding fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ssyk.myxjj.tsxv.R;

/** Binding of fragment_filter, and of fragment_crop through FragmentCropBinding. */
public class FragmentFilterBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentFilterBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
