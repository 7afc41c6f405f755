/*
 * Multi-type adapter for album media. One provider draws empty items and AlbumProvider draws media
 * items, each shown as a thumbnail with a selection marker. Video items also show their duration
 * as mm:ss over a background strip.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.view.RoundImageView;

public class PhoneAlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public PhoneAlbumAdapter() {
        // Providers are registered here; the adapter picks one per item by matching its view type.
        addItemProvider(new StkEmptyProvider<>(116));
        addItemProvider(new AlbumProvider());
    }

    /**
     * Draws items of view type 1: loads the media path with Glide and sets the selector's selected
     * state from the entity's checked flag.
     */
    public class AlbumProvider extends BaseItemProvider<SelectMediaEntity> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_album;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, SelectMediaEntity selectMediaEntity) {
            RoundImageView ivAlbumPic = baseViewHolder.getView(R.id.ivAlbumPic);
            Glide.with(ivAlbumPic).load(selectMediaEntity.getPath()).into(ivAlbumPic);
            if (selectMediaEntity.isChecked()) {
                baseViewHolder.getView(R.id.ivSelector).setSelected(true);
            } else {
                baseViewHolder.getView(R.id.ivSelector).setSelected(false);
            }
            TextView tvDuration = baseViewHolder.getView(R.id.tvDuration);
            // The duration is formatted for every item, but it is only visible for videos.
            tvDuration.setText(TimeUtils.millis2String(selectMediaEntity.getDuration(), "mm:ss"));
            // Items whose path is judged a video show the duration and its background; the others
            // remove both with GONE.
            if (MimeUtils.isVideoMimeType(selectMediaEntity.getPath())) {
                baseViewHolder.getView(R.id.tvBg).setVisibility(View.VISIBLE);
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tvBg).setVisibility(View.GONE);
            }
        }
    }
}
