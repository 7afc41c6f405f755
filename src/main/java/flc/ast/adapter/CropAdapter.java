/*
 * Binds each RatioItem's icon and text to a row and marks the row at selectedPosition as selected.
 * A click records the holder's current position and redraws every row so the old selection clears.
 * It then passes the item's ratio to listener, if one is set.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.model.RatioItem;

import java.util.List;

import ssyk.myxjj.tsxv.R;

/**
 * Row of crop ratios; a tap selects the ratio and tells the listener.
 */
public class CropAdapter extends RecyclerView.Adapter<CropAdapter.ViewHolder> {

    public interface OnRatioSelectedListener {
        void onRatioChanged(float aspectRatio);
    }

    public OnRatioSelectedListener listener;
    /**
     * selectedPosition starts at 0, so the first ratio shows as selected before any tap. It is
     * public, so the owner may set it.
     */
    public int selectedPosition;
    private final List<RatioItem> mList;

    public CropAdapter(List<RatioItem> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RatioItem item = mList.get(position);
        holder.ivIcon.setImageResource(item.getIconRes());
        holder.tvText.setText(item.getText());
        // The selected state is set on every bind, so a recycled row never keeps an old selection.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is used rather than the bound position, which can be stale.
                // It returns -1 while a layout is pending, and then no row matches.
                selectedPosition = holder.getAdapterPosition();
                // A full refresh is needed because two rows change: the old selection and the new
                // one.
                notifyDataSetChanged();
                // The ratio comes from the item captured at bind time.
                if (listener != null) listener.onRatioChanged(item.getRatio());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvText = itemView.findViewById(R.id.tvText);
        }
    }
}
