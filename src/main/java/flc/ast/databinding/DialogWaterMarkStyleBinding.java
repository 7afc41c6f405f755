/*
 * Finds the dialog's clear and confirm views and four numbered style rows by id under the root,
 * once in the constructor. Every field is a plain View, so only View methods work on them without
 * a cast.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class DialogWaterMarkStyleBinding extends ViewDataBinding {
    public final View ivClear;
    public final View ivConfirm;
    public final View llStyle1;
    public final View llStyle2;
    public final View llStyle3;
    public final View llStyle4;

    public DialogWaterMarkStyleBinding(View root) {
        super(root);
        ivClear = root.findViewById(R.id.ivClear);
        ivConfirm = root.findViewById(R.id.ivConfirm);
        // The four style rows are separate fields, not a list, so picking one by number needs a
        // branch per row.
        llStyle1 = root.findViewById(R.id.llStyle1);
        llStyle2 = root.findViewById(R.id.llStyle2);
        llStyle3 = root.findViewById(R.id.llStyle3);
        llStyle4 = root.findViewById(R.id.llStyle4);
    }
}
