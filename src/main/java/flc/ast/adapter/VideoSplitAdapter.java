/*
 * RecyclerView adapter for video clip thumbnails, followed by one trailing item of type 1. Clip
 * items are type 2 and show the thumbnail plus a change icon; the trailing item hides the icon.
 * Clicks go to mListener with flag 1 for the trailing item and flag 2 for a clip, along with the
 * view, the position and the list.
 */
package flc.ast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import flc.ast.bean.VideoSplitBean;

import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.view.RoundImageView;

public class VideoSplitAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<VideoSplitBean> mList;
    /**
     * Receives every click, so it must be assigned before any item can be tapped.
     */
    public OnViewClickListener mListener;

    public VideoSplitAdapter(Context context, List<VideoSplitBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        // There is always one item more than the list holds; for example, 3 clips give 4 items,
        // and a null or empty list gives only the trailing one.
        return (mList == null || mList.size() == 0) ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, or any position when the list is empty, is type 1; with 3 clips,
        // positions 0–2 are type 2 and position 3 is type 1.
        return (mList == null || mList.size() == 0 || position == getItemCount() - 1) ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder tells them apart by type.
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_merge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder rawHolder, @SuppressLint("RecyclerView") int position) {
        ItemHolder holder = (ItemHolder) rawHolder;
        if (getItemViewType(position) == 1) {
            holder.change.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trailing item reports flag 1; its position equals the list size, so it
                    // does not index into the list.
                    mListener.onViewClick(1, view, position, mList);
                }
            });
        } else {
            Glide.with(mContext).load(mList.get(position).path).into(holder.image);
            holder.change.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The thumbnail and the change icon both report flag 2, so the listener can
                    // tell them apart only by the view it receives.
                    mListener.onViewClick(2, view, position, mList);
                }
            });
            holder.change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onViewClick(2, view, position, mList);
                }
            });
        }

    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public RoundImageView image;
        public ImageView change;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivVideoSplitImage);
            change = itemView.findViewById(R.id.ivVideoSplitChange);
        }
    }

    public interface OnViewClickListener {
        void onViewClick(int flag, View view, int pos, List<VideoSplitBean> list);
    }
}
