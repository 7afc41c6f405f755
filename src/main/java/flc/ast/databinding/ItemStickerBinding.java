package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ssyk.myxjj.tsxv.R;

public class ItemStickerBinding extends ViewDataBinding {
    public final ImageView a;

    public ItemStickerBinding(View root) {
        super(root);
        a = root.findViewById(R.id.ivSticker);
    }
}
