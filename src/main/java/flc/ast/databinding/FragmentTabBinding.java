/*
 * Inherits its only field, recyclerView, from FragmentFilterBinding. TabFragment fills that field
 * with sizes.
 */
package flc.ast.databinding;

import android.view.View;

public class FragmentTabBinding extends FragmentFilterBinding {

    public FragmentTabBinding(View root) {
        super(root);
    }
}
