package flc.ast.fragment;

import android.widget.RadioGroup;

/**
 * Shows the bar of the colour-tune type that is checked.
 */
public class ColorTuneModeListener implements RadioGroup.OnCheckedChangeListener {
    private final ColorTuneFragment mFragment;

    public ColorTuneModeListener(ColorTuneFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ColorTuneFragment.modeChecked(mFragment, group, checkedId);
    }
}
