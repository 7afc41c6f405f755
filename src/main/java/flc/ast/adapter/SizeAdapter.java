/*
 * Shows each size as three texts: its name, its print size and its pixel size. For example, cyW 25
 * and cyH 35 give "25x35mm".
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ClassifyBean;

import ssyk.myxjj.tsxv.R;

/**
 * ID photo sizes: name, mm and px.
 */
public class SizeAdapter extends BaseQuickAdapter<ClassifyBean.SizeBean, BaseViewHolder> {

    public SizeAdapter() {
        super(R.layout.item_size);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyBean.SizeBean item) {
        holder.setText(R.id.tvSizeName, item.name);
        holder.setText(R.id.tvSizeMm, item.cyW + "x" + item.cyH + "mm");
        holder.setText(R.id.tvSizePx, item.pixelW + "x" + item.pixelH + "px");
    }
}
