/*
 * Forwards a CenterSeekBar's progress to one of three static methods on ColorTuneFragment, chosen
 * by the index fixed at construction. Each call passes the fragment explicitly.
 */
package flc.ast.fragment;

import com.stark.imgedit.view.CenterSeekBar;

/**
 * Progress listener of the colour-tune bars: 0 brightness, 1 saturation, 2 contrast.
 */
public class ColorTuneProgressListener implements CenterSeekBar.OnProgressChangedListener {
    private final ColorTuneFragment mFragment;
    private final int mWhich;

    public ColorTuneProgressListener(ColorTuneFragment fragment, int which) {
        mFragment = fragment;
        mWhich = which;
    }

    @Override
    public void onProgressChanged(int progress) {
        // The index is tested in order 0 then 1. Any other value, such as 2 or 5, falls to
        // contrast.
        if (mWhich == 0) {
            ColorTuneFragment.brightnessChanged(mFragment, progress);
        } else if (mWhich == 1) {
            ColorTuneFragment.saturationChanged(mFragment, progress);
        } else {
            ColorTuneFragment.contrastChanged(mFragment, progress);
        }
    }
}
