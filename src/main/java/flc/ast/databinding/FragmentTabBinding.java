package flc.ast.databinding;

import android.view.View;

import t6.FragmentFilterBinding;

public class FragmentTabBinding extends FragmentFilterBinding {

    public FragmentTabBinding(View root) {
        super(root);
    }
}
