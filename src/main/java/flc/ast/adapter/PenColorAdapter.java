/*
 * Binds a PenColorBean into a colour swatch by recolouring the swatch's background, which must be
 * a GradientDrawable or the cast throws. It also shows a check mark when the item is selected.
 */
package flc.ast.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.PenColorBean;
import flc.ast.databinding.ItemPenColorStyleBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<PenColorBean, ItemPenColorStyleBinding> {
    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, PenColorBean item) {
        super.convert(holder, item);
        ItemPenColorStyleBinding dataBinding = holder.getDataBinding();
        ((GradientDrawable) dataBinding.ivColor.getBackground()).setColor(item.color);
        // GONE removes the check mark from the layout entirely for unselected items.
        dataBinding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
