package t5;

import android.widget.RadioGroup;

import flc.ast.fragment.ColorTuneFragment;

/**
 * Shows the bar of the colour-tune type that is checked.
 */
public class a_2 implements RadioGroup.OnCheckedChangeListener {
    private final ColorTuneFragment mFragment;

    public a_2(ColorTuneFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ColorTuneFragment.modeChecked(mFragment, group, checkedId);
    }
}
