/*
 * Finds back, save and title views by id within the root it is given. The video bindings build it
 * on their included title view, so these lookups stay inside that subtree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

/** The video screens' title bar. */
public class LayoutTitleBarBinding extends ViewDataBinding {
    public final View ivBack;
    public final View ivSave;
    public final TextView tvTitle;

    public LayoutTitleBarBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        ivSave = root.findViewById(R.id.ivSave);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
