/*
 * Looks up three RadioButtons, their RadioGroup rgType, and three CenterSeekBars from the imgedit
 * library under the root, and keeps them in final fields. The bars are CenterSeekBar rather than
 * the platform SeekBar, so progress is reported through that library's OnProgressChangedListener.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CenterSeekBar;

import ssyk.myxjj.tsxv.R;

public class FragmentColorTuneBinding extends ViewDataBinding {
    public final RadioButton rbBrightness;
    public final RadioButton rbContrast;
    public final RadioButton rbSaturation;
    public final RadioGroup rgType;
    public final CenterSeekBar sbBrightness;
    public final CenterSeekBar sbContrast;
    public final CenterSeekBar sbSaturation;

    public FragmentColorTuneBinding(View root) {
        super(root);
        rbBrightness = root.findViewById(R.id.rbBrightness);
        rbContrast = root.findViewById(R.id.rbContrast);
        rbSaturation = root.findViewById(R.id.rbSaturation);
        rgType = root.findViewById(R.id.rgType);
        sbBrightness = root.findViewById(R.id.sbBrightness);
        sbContrast = root.findViewById(R.id.sbContrast);
        sbSaturation = root.findViewById(R.id.sbSaturation);
    }
}
