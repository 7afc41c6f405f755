/*
 * Holds the views of the ID photo edit screen. These are the photo frame with the portrait and a
 * sticker layer, two lists with their labels for background colours and clothes, four size texts,
 * and the back and next buttons.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;

import ssyk.myxjj.tsxv.R;

public class ActivityEditBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final ViewGroup flPhoto;
    public final View ivEditBack;
    public final ImageView ivPortrait;
    public final RecyclerView rvBgColor;
    public final RecyclerView rvClothes;
    /**
     * This field is typed as the image library's StickerView. The view with this id must be one,
     * or the assignment fails with a ClassCastException.
     */
    public final StickerView stickerView;
    public final TextView tvBgColor;
    public final TextView tvClothes;
    public final TextView tvCyH;
    public final TextView tvCyW;
    public final View tvEditNext;
    public final TextView tvPixelH;
    public final TextView tvPixelW;

    public ActivityEditBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        flPhoto = root.findViewById(R.id.flPhoto);
        ivEditBack = root.findViewById(R.id.ivEditBack);
        ivPortrait = root.findViewById(R.id.ivPortrait);
        rvBgColor = root.findViewById(R.id.rvBgColor);
        rvClothes = root.findViewById(R.id.rvClothes);
        stickerView = root.findViewById(R.id.stickerView);
        tvBgColor = root.findViewById(R.id.tvBgColor);
        tvClothes = root.findViewById(R.id.tvClothes);
        tvCyH = root.findViewById(R.id.tvCyH);
        tvCyW = root.findViewById(R.id.tvCyW);
        tvEditNext = root.findViewById(R.id.tvEditNext);
        tvPixelH = root.findViewById(R.id.tvPixelH);
        tvPixelW = root.findViewById(R.id.tvPixelW);
    }
}
