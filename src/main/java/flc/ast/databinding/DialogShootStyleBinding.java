/*
 * Keeps the two views tvAlbum and tvShoot of this dialog layout, each looked up by id under the
 * root at construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class DialogShootStyleBinding extends ViewDataBinding {
    public final View tvAlbum;
    public final View tvShoot;

    public DialogShootStyleBinding(View root) {
        super(root);
        tvAlbum = root.findViewById(R.id.tvAlbum);
        tvShoot = root.findViewById(R.id.tvShoot);
    }
}
