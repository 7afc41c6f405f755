/*
 * Edits an ID photo: it cuts the person out of the source image, lets the user choose a background
 * colour and add clothes overlays, then renders the result to a PNG and passes its path to
 * ComposeTypeActivity. Callers set the static edit fields first; the sizes are only shown as
 * labels, and editUrl is the source file. On success the segmentation result goes to
 * ShowCutoutCallback; on failure ErrorDialog closes the screen. Next hides the sticker view's
 * handles, waits briefly, then saves flPhoto in the background.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.adapter.VideoSubtitleAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.bean.SubtitleBean;
import flc.ast.databinding.ActivityEditBinding;
import flc.ast.dialog.ErrorDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ssyk.myxjj.tsxv.R;

import stark.common.apis.ApiCallback;
import stark.common.apis.ApiManager;
import stark.common.apis.HumanApi;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class EditActivity extends BaseAc<ActivityEditBinding> {

    /**
     * Pixel size of the chosen format, shown only as "px" labels.
     */
    public static int editPixelW;
    public static int editPixelH;
    /**
     * Print size in millimetres, shown only as "mm" labels.
     */
    public static int editCyW;
    public static int editCyH;
    /**
     * Path of the source image. A blank value means no bitmap is sent for segmentation.
     */
    public static String editUrl;

    private List<SubtitleBean> mBgColorBeanList;
    private List<StickerBean> mChangeClothesBeanList;
    private VideoSubtitleAdapter mBgColorAdapter;
    private VideoStickerAdapter mClothesAdapter;
    /**
     * Index of the selected colour. It starts at 0 with no item marked, so the first tap clears
     * item 0, which is already unselected.
     */
    private int mBgColorPosition;
    /**
     * Index of the last tapped clothes item. No selection flag on the items is changed.
     */
    private int mClothesPosition;
    /**
     * Written in savePhoto's background step and read in accept once the result has been emitted.
     */
    private String photoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_edit;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivEditBack.setOnClickListener(this);
        mDataBinding.tvEditNext.setOnClickListener(this);
        mBgColorBeanList = new ArrayList<>();
        mChangeClothesBeanList = new ArrayList<>();
        mBgColorPosition = 0;
        mClothesPosition = 0;

        mDataBinding.tvCyW.setText(editCyW + "mm");
        mDataBinding.tvCyH.setText(editCyH + "mm");

        mDataBinding.tvPixelW.setText(editPixelW + "px");
        mDataBinding.tvPixelH.setText(editPixelH + "px");

        mDataBinding.ivEditBack.setOnClickListener(this);
        mDataBinding.tvEditNext.setOnClickListener(this);
        mDataBinding.tvBgColor.setOnClickListener(this);
        mDataBinding.tvClothes.setOnClickListener(this);

        // Runs the tvBgColor branch of onClick, which only toggles visibility and selection, so it
        // works before the adapters exist.
        mDataBinding.tvBgColor.performClick();

        // Six colours in six columns fit in a single row.
        mDataBinding.rvBgColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        mBgColorAdapter = new VideoSubtitleAdapter();
        mDataBinding.rvBgColor.setAdapter(mBgColorAdapter);
        mBgColorAdapter.setOnItemClickListener(this);

        mDataBinding.rvClothes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mClothesAdapter = new VideoStickerAdapter();
        mDataBinding.rvClothes.setAdapter(mClothesAdapter);
        mClothesAdapter.setOnItemClickListener(this);

        mDataBinding.ivEditBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // On failure the dialog is dismissed below; on success it is left open for
        // ShowCutoutCallback.
        showDialog(getString(R.string.photo_edit_hint));
        HumanApi humanApi = ApiManager.humanApi();
        // When StringUtils.isSpace(editUrl) is true, null is sent instead of a bitmap. decodeFile also yields
        // null for an unreadable file.
        humanApi.hmBodySegBmp(this, StringUtils.isSpace(editUrl) ? null : BitmapFactory.decodeFile(editUrl), new ApiCallback<Bitmap>() {
            @Override
            public void onResult(boolean success, String msg, Bitmap result) {
                // Only result decides the path taken; success and msg are not read.
                if (result != null) {
                    RxUtil.create(new ShowCutoutCallback(EditActivity.this, result));
                } else {
                    dismissDialog();
                    showErrorDialog();
                }
            }
        });
        // Both picker lists are filled right after the request is issued, whatever its outcome.
        getBgColorData();
        getManClothesData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof VideoSubtitleAdapter) {
            VideoSubtitleAdapter bgColorAdapter = (VideoSubtitleAdapter) adapter;
            // The old item is cleared before the new one is marked, so at most one colour is
            // selected.
            bgColorAdapter.getItem(mBgColorPosition).selected = false;
            bgColorAdapter.getItem(position).selected = true;
            mBgColorPosition = position;
            bgColorAdapter.notifyDataSetChanged();
            // For example, tapping position 1 parses "#508DDD" and paints flPhoto behind the
            // cutout.
            mDataBinding.flPhoto.setBackgroundColor(Color.parseColor(bgColorAdapter.getItem(position).color));
        } else if (adapter instanceof VideoStickerAdapter) {
            VideoStickerAdapter clothesAdapter = (VideoStickerAdapter) adapter;
            // These calls only check that both positions have an item; no selected flag on a
            // clothes item is changed.
            Objects.requireNonNull(clothesAdapter.getItem(mClothesPosition));
            Objects.requireNonNull(clothesAdapter.getItem(position));
            mClothesPosition = position;
            clothesAdapter.notifyDataSetChanged();
            // Field path of the clothes item is a drawable resource id; it is decoded and passed to
            // view g.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), clothesAdapter.getItem(position).path);
            // Called on every tap, including repeated taps on the same item.
            mDataBinding.stickerView.addBitImage(bitmap);
        }
    }

    /**
     * 获取背景颜色数据
     */
    private void getBgColorData() {
        // Hex strings that are parsed with Color.parseColor when tapped; list order is grid order.
        mBgColorBeanList.add(new SubtitleBean("#FD2C20", false));
        mBgColorBeanList.add(new SubtitleBean("#508DDD", false));
        mBgColorBeanList.add(new SubtitleBean("#FFFFFF", false));
        mBgColorBeanList.add(new SubtitleBean("#B2D1FD", false));
        mBgColorBeanList.add(new SubtitleBean("#AB1A17", false));
        mBgColorBeanList.add(new SubtitleBean("#2A537E", false));
        mBgColorAdapter.setList(mBgColorBeanList);
        mDataBinding.rvBgColor.setVisibility(View.VISIBLE);
        mDataBinding.rvClothes.setVisibility(View.GONE);
        mDataBinding.tvBgColor.setSelected(true);
    }

    /**
     * 获取服装数据
     */
    private void getManClothesData() {
        // Clearing first keeps a repeat call from doubling the 20 entries, whose order here is the
        // display order.
        mChangeClothesBeanList.clear();
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_1, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_3, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_4, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_5, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_6, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_7, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_8, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_9, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_10, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.man_2, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_1, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_2, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_3, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_4, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_5, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_6, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_7, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_8, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_9, false));
        mChangeClothesBeanList.add(new StickerBean(R.drawable.woman_10, false));
        mClothesAdapter.setList(mChangeClothesBeanList);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivEditBack:
                onBackPressed();
                break;
            case R.id.tvBgColor:
                mDataBinding.rvBgColor.setVisibility(View.VISIBLE);
                mDataBinding.rvClothes.setVisibility(View.GONE);
                mDataBinding.tvBgColor.setSelected(true);
                mDataBinding.tvClothes.setSelected(false);
                break;
            case R.id.tvClothes:
                mDataBinding.rvBgColor.setVisibility(View.GONE);
                mDataBinding.rvClothes.setVisibility(View.VISIBLE);
                mDataBinding.tvBgColor.setSelected(false);
                mDataBinding.tvClothes.setSelected(true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // tvEditNext has no case in onClick above and is handled here instead.
        if (view.getId() == R.id.tvEditNext) {
            showDialog(getString(R.string.edit_photo_ing));
            // The handles are hidden before capture so they do not appear in the saved bitmap. The
            // 50 ms delay lets the view redraw without them before flPhoto is rendered.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            mDataBinding.stickerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    savePhoto();
                }
            }, 50);
        }
    }

    private void showErrorDialog() {
        ErrorDialog messageDialog = new ErrorDialog(mContext);
        // Closing the error dialog leaves the screen, since there is no cutout to edit.
        messageDialog.setListener(new ErrorDialog.OnErrorListener() {
            @Override
            public void onClose() {
                onBackPressed();
            }
        });
        messageDialog.show();
    }

    private void savePhoto() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void accept(Boolean aBoolean) {
                // On false nothing happens and no message is shown.
                if (aBoolean) {
                    ComposeTypeActivity.sPhotoPath = photoPath;
                    startActivity(ComposeTypeActivity.class);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Renders flPhoto as it is currently drawn: the background colour, the cutout and
                // the overlays.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flPhoto);
                // Each save gets a new .png path under /myAlbum.
                photoPath = FileUtil.generateFilePath("/myAlbum", ".png");
                // PNG is lossless, so the quality value of 100 has no effect; false leaves the
                // bitmap unrecycled.
                emitter.onNext(ImageUtils.save(bitmap, FileUtils.getFileByPath(photoPath), Bitmap.CompressFormat.PNG, 100, false));
            }
        });
    }
}
