package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.StickerBean;
import flc.ast.databinding.ItemStickerBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Binds a StickerBean into a sticker item by loading its path into the image view with Glide.
 */
public class VideoStickerAdapter extends BaseDBRVAdapter<StickerBean, ItemStickerBinding> {
    public VideoStickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemStickerBinding> holder, StickerBean item) {
        super.convert(holder, item);
        ItemStickerBinding dataBinding = holder.getDataBinding();
        // Glide is tied to the image view's own context, so the request follows that view's
        // lifecycle.
        Glide.with(dataBinding.ivSticker.getContext()).load(item.path).into(dataBinding.ivSticker);
    }

}
