/*
 * Holds a layout's views, each found once by id from the inflated root in the constructor. They
 * are a back button, a save button, an electric picture with its label, and a format row of eight
 * pictures with its label.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ActivityComposeTypeBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final View ivBack;
    public final ImageView ivElectric;
    /**
     * The eight format pictures are separate fields in id order, one per ivFormat id. findViewById
     * returns null for any id the layout lacks, and that only fails when the field is used.
     */
    public final ImageView ivFormat1;
    public final ImageView ivFormat2;
    public final ImageView ivFormat3;
    public final ImageView ivFormat4;
    public final ImageView ivFormat5;
    public final ImageView ivFormat6;
    public final ImageView ivFormat7;
    public final ImageView ivFormat8;
    public final ViewGroup llFormat;
    public final TextView tvElectric;
    public final TextView tvFormat;
    public final View tvSave;

    /**
     * The lookups happen only here, so the fields always hold the views of this root.
     */
    public ActivityComposeTypeBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        ivBack = root.findViewById(R.id.ivBack);
        ivElectric = root.findViewById(R.id.ivElectric);
        ivFormat1 = root.findViewById(R.id.ivFormat1);
        ivFormat2 = root.findViewById(R.id.ivFormat2);
        ivFormat3 = root.findViewById(R.id.ivFormat3);
        ivFormat4 = root.findViewById(R.id.ivFormat4);
        ivFormat5 = root.findViewById(R.id.ivFormat5);
        ivFormat6 = root.findViewById(R.id.ivFormat6);
        ivFormat7 = root.findViewById(R.id.ivFormat7);
        ivFormat8 = root.findViewById(R.id.ivFormat8);
        llFormat = root.findViewById(R.id.llFormat);
        tvElectric = root.findViewById(R.id.tvElectric);
        tvFormat = root.findViewById(R.id.tvFormat);
        tvSave = root.findViewById(R.id.tvSave);
    }
}
