/*
 * Adds no field. Its recyclerView is found by FragmentFilterBinding's constructor.
 */
package flc.ast.databinding;

import android.view.View;

public class FragmentCropBinding extends FragmentFilterBinding {

    public FragmentCropBinding(View root) {
        super(root);
    }
}
