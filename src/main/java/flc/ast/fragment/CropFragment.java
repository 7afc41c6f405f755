/*
 * Runs a crop mode on the host edit activity's shared image view and crop overlay. onShow puts the
 * activity in mode 3, shows the overlay, fits the main bitmap to the screen with zoom off, and
 * then sets the crop box to the shown bitmap bounds. Picking a ratio in the horizontal list
 * reshapes that box. applyCropImage maps the box back into bitmap pixels off the main thread,
 * crops, makes the result the main bitmap and calls backToMain, which restores mode 0, hides the
 * overlay, turns zoom back on and resets the box to a free ratio.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.stark.imgedit.model.RatioItem;
import com.stark.imgedit.utils.MatrixHelper;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.adapter.CropAdapter;
import flc.ast.adapter.SpaceItemDecoration;
import flc.ast.databinding.FragmentCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class CropFragment extends BaseEditFragment<FragmentCropBinding> {
    /**
     * Value written into the activity's mode while this fragment is active; backToMain sets the
     * mode back to 0.
     */
    public static final int INDEX = 3;

    public CropImageView mCropView;
    /**
     * Built once in the static block and shared by all instances. Each ratio is the label's first
     * number divided by its second, so 2:3 gives about 0.667; the first entry uses -1, the same
     * value backToMain passes for a free ratio.
     */
    private static List<RatioItem> dataList;
    private CropAdapter cropAdapter;

    static {
        dataList = new ArrayList<>();
        dataList.add(new RatioItem("无", -1f, R.drawable.crop_source));
        dataList.add(new RatioItem("1:1", 1f, R.drawable.crop_1v1));
        dataList.add(new RatioItem("1:2", 1 / 2f, R.drawable.crop_1v2));
        dataList.add(new RatioItem("1:3", 1 / 3f, R.drawable.crop_1v3));
        dataList.add(new RatioItem("2:3", 2 / 3f, R.drawable.crop_2v3));
        dataList.add(new RatioItem("3:4", 3 / 4f, R.drawable.crop_3v4));
        dataList.add(new RatioItem("2:1", 2 / 1f, R.drawable.crop_2v1));
        dataList.add(new RatioItem("3:1", 3 / 1f, R.drawable.crop_3v1));
        dataList.add(new RatioItem("3:2", 3 / 2f, R.drawable.crop_3v2));
        dataList.add(new RatioItem("4:3", 4 / 3f, R.drawable.crop_4v3));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_crop;
    }

    @Override
    public void initView() {
        // The overlay belongs to the activity; this reference is what the ratio listener,
        // applyCropImage and backToMain use.
        mCropView = mImgEditActivity.mCropView;
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(mImgEditActivity, 0, DensityUtil.dip2px(mImgEditActivity, 16), Color.parseColor("#ffffff")));
        cropAdapter = new CropAdapter(dataList);
        // Each pick rebuilds the crop box inside the current on-screen bitmap bounds with the
        // chosen ratio.
        cropAdapter.listener = new CropAdapter.OnRatioSelectedListener() {
            @Override
            public void onRatioChanged(float aspectRatio) {
                mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), aspectRatio);
            }
        };
        mDataBinding.recyclerView.setAdapter(cropAdapter);
        // Called here so the first showing gets the same setup as later ones; the adapter already
        // exists at this point, so the selection reset in onShow also runs.
        onShow();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        // The adapter is null if onShow runs before initView; otherwise the highlight goes back to
        // the free entry on every opening.
        if (cropAdapter != null) {
            cropAdapter.selectedPosition = 0;
            cropAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mCropView.setVisibility(View.VISIBLE);
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        // Posting defers the read until queued view work for the new bitmap and display type has
        // run, so the crop box matches the fitted bounds rather than the earlier state.
        mImgEditActivity.mImgView.post(new Runnable() {
            @Override
            public void run() {
                RectF rectF = mImgEditActivity.mImgView.getBitmapRect();
                mImgEditActivity.mCropView.setCropRect(rectF);
            }
        });
    }

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The crop rect is in view coordinates, and the inverse of the image view's matrix
                // turns it into bitmap pixels. For example, a bitmap fitted at scale 0.5 with x
                // offset 40 maps a view left edge of 140 to (140 - 40) / 0.5 = 200.
                RectF rectF = mCropView.getCropRect();
                Matrix totalMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                float[] values = new float[9];
                totalMatrix.getValues(values);
                // Map the crop rect from view coordinates back into bitmap coordinates
                MatrixHelper matrixHelper = new MatrixHelper(values).inverseMatrix();
                Matrix invertMatrix = new Matrix();
                invertMatrix.setValues(matrixHelper.getValues());
                invertMatrix.mapRect(rectF);
                // The float bounds are truncated by the casts, and createBitmap throws
                // IllegalArgumentException if the rect reaches past the main bitmap or has zero
                // width or height.
                Bitmap bitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit(), (int) rectF.left,
                        (int) rectF.top, (int) rectF.width(), (int) rectF.height());
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // After the main bitmap is replaced, the box is fitted to the new image's
                    // bounds before the mode closes.
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                    mImgEditActivity.mCropView.setCropRect(mImgEditActivity.mImgView.getBitmapRect());
                    backToMain();
                }
            }
        });
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = 0;
        mCropView.setVisibility(View.GONE);
        mImgEditActivity.mImgView.setScaleEnabled(true);
        // -1 resets the overlay to a free ratio, matching the first list entry, so the next
        // session starts unconstrained.
        mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), -1);
        mImgEditActivity.showFunc();
    }
}
