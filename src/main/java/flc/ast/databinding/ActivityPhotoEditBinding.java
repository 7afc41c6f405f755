/*
 * Holds the photo editor's views. These are three image views from the image edit library for
 * showing, cropping and rotating the photo. There are also the function bar and the panel bar that
 * PhotoEditActivity swaps between, apply and cancel, four function buttons, and back and save.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import ssyk.myxjj.tsxv.R;

public class ActivityPhotoEditBinding extends ViewDataBinding {
    /**
     * cropView, imgView and rotateView are typed to the library classes. Each id must point to a
     * view of that class, or the assignment fails with a ClassCastException.
     */
    public final CropImageView cropView;
    public final ImageViewTouch imgView;
    public final View ivBack;
    public final View llFunc;
    public final View llPanel;
    public final RotateImageView rotateView;
    public final TextView tvApply;
    public final TextView tvCancel;
    public final TextView tvColorTune;
    public final TextView tvCrop;
    public final TextView tvFilter;
    public final TextView tvRotate;
    public final TextView tvSave;

    public ActivityPhotoEditBinding(View root) {
        super(root);
        cropView = root.findViewById(R.id.cropView);
        imgView = root.findViewById(R.id.imgView);
        ivBack = root.findViewById(R.id.ivBack);
        llFunc = root.findViewById(R.id.llFunc);
        llPanel = root.findViewById(R.id.llPanel);
        rotateView = root.findViewById(R.id.rotateView);
        tvApply = root.findViewById(R.id.tvApply);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvColorTune = root.findViewById(R.id.tvColorTune);
        tvCrop = root.findViewById(R.id.tvCrop);
        tvFilter = root.findViewById(R.id.tvFilter);
        tvRotate = root.findViewById(R.id.tvRotate);
        tvSave = root.findViewById(R.id.tvSave);
    }
}
