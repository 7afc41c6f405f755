/*
 * Finds four plain Views for flipping and rotating, and a RangeSeekBar from the jaygoo widget
 * library, under the root once. The seekBar field is a RangeSeekBar, so the view with that id must
 * be one.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

import ssyk.myxjj.tsxv.R;

public class FragmentRotateBinding extends ViewDataBinding {
    public final View flipHorizontal;
    public final View flipVertical;
    public final View rotateLeft;
    public final View rotateRight;
    public final RangeSeekBar seekBar;

    public FragmentRotateBinding(View root) {
        super(root);
        flipHorizontal = root.findViewById(R.id.flipHorizontal);
        flipVertical = root.findViewById(R.id.flipVertical);
        rotateLeft = root.findViewById(R.id.rotateLeft);
        rotateRight = root.findViewById(R.id.rotateRight);
        seekBar = root.findViewById(R.id.seekBar);
    }
}
