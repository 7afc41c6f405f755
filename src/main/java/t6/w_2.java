package t6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

/** Binding of dialog_shoot_style. */
public class w_2 extends ViewDataBinding {
    public final View tvAlbum;
    public final View tvShoot;

    public w_2(View root) {
        super(root);
        tvAlbum = root.findViewById(R.id.tvAlbum);
        tvShoot = root.findViewById(R.id.tvShoot);
    }
}
