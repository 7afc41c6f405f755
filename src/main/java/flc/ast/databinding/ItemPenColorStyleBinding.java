/*
 * Holds the colour swatch and selection marker of one list item, found by id under the item's root
 * view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ItemPenColorStyleBinding extends ViewDataBinding {
    public final View ivColor;
    public final View ivSelected;

    public ItemPenColorStyleBinding(View root) {
        super(root);
        ivColor = root.findViewById(R.id.ivColor);
        ivSelected = root.findViewById(R.id.ivSelected);
    }
}
