/*
 * Binds a SubtitleBean into the shared pen-colour item layout. It parses the bean's hex colour
 * string into the swatch background and shows a check mark for the selected item.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.SubtitleBean;
import flc.ast.databinding.ItemPenColorStyleBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoSubtitleAdapter extends BaseDBRVAdapter<SubtitleBean, ItemPenColorStyleBinding> {

    public VideoSubtitleAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, SubtitleBean item) {
        super.convert(holder, item);
        // The background is mutated before recolouring, so changing one swatch does not alter
        // others that share the same drawable state; the color string must be a format
        // Color.parseColor accepts.
        ItemPenColorStyleBinding dataBinding = holder.getDataBinding();
        ((GradientDrawable) dataBinding.ivColor.getBackground().mutate()).setColor(Color.parseColor(item.color));
        dataBinding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
