/*
 * Binds a FilterBean's name and icon into a filter item, showing a check mark and full opacity for
 * the selected item, and half opacity for the others.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FilterBean;
import flc.ast.databinding.ItemFilterBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ImageFilterAdapter extends BaseDBRVAdapter<FilterBean, ItemFilterBinding> {
    public ImageFilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FilterBean item) {
        super.convert(holder, item);
        ItemFilterBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.name);
        dataBinding.ivFilter.setImageResource(item.icon);
        if (item.selected) {
            dataBinding.tvName.setAlpha(1.0f);
            dataBinding.ivSelected.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvName.setAlpha(0.5f);
            // INVISIBLE keeps the check mark's space, so selected and unselected items keep the
            // same layout.
            dataBinding.ivSelected.setVisibility(View.INVISIBLE);
        }
    }
}
