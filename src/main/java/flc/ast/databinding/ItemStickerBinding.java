/*
 * Looks up the one ImageView with id ivSticker under an item's root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ItemStickerBinding extends ViewDataBinding {
    public final ImageView ivSticker;

    public ItemStickerBinding(View root) {
        super(root);
        ivSticker = root.findViewById(R.id.ivSticker);
    }
}
