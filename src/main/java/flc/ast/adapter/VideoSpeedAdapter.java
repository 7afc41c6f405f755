/*
 * Binds a SpeedBean's label into a speed option item. The selected option gets one icon and opaque
 * white text, and the others get a different icon with dark text at 40% opacity.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ItemVideoSpeedBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoSpeedAdapter extends BaseDBRVAdapter<SpeedBean, ItemVideoSpeedBinding> {
    public VideoSpeedAdapter() {
        super(R.layout.item_video_speed, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoSpeedBinding> holder, SpeedBean item) {
        super.convert(holder, item);
        ItemVideoSpeedBinding dataBinding = holder.getDataBinding();
        // Here b is the label text view and a the image view whose drawable marks selection.
        dataBinding.b.setText(item.name);

        if (item.selected) {
            dataBinding.a.setImageResource(R.drawable.aabsxz);
            dataBinding.b.setTextColor(Color.parseColor("#FFFFFF"));
            dataBinding.b.setAlpha(1.0f);
        } else {
            dataBinding.a.setImageResource(R.drawable.aabswxz);
            dataBinding.b.setTextColor(Color.parseColor("#333330"));
            dataBinding.b.setAlpha(0.4f);
        }
    }
}
