/*
 * Fills a three-column grid from MediaLoader on a background thread. If the caller reported no
 * read permission, it shows an empty-state picture and loads nothing. A tap on an item ends the
 * screen with that item's path and its formatted duration, both read from the adapter at the
 * tapped position.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.MediaLoader;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.databinding.ActivitySelectPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.RxUtil;

/**
 * Picks a video (a photo too with sHasPhotoType) from the device's album and returns it with
 * RESULT_OK: extras selectVideoPath and selectVideoTime ("mm:ss"). The callers set the statics first.
 */
public class ChooseAlbumActivity extends BaseAc<ActivitySelectPhotoBinding> {
    public static int sEnterType;
    /**
     * These statics are inputs the caller sets before starting this screen. They keep their values
     * between launches, so each caller must set every one it depends on.
     */
    public static boolean sHasPhotoType, hasPermission, sHasAgain;
    private PhoneAlbumAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        // The choose button is hidden because a single tap already picks an item and returns it.
        mDataBinding.tvChoose.setVisibility(View.GONE);
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvPhoto.setAdapter(mAdapter = new PhoneAlbumAdapter());
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Without permission the list stays empty and the no-permission picture is shown.
        if (!hasPermission) {
            mDataBinding.ivEmpty.setVisibility(View.VISIBLE);
            mDataBinding.ivEmpty.setImageResource(R.drawable.aawuquanxian);
            return;
        }
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Type 1 is requested when photos are wanted and type 2 otherwise. The load runs
                // off the main thread and its list is delivered to accept.
                emitter.onNext(MediaLoader.load(mContext, sHasPhotoType ? 1 : 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mAdapter.setNewInstance(list);
                // Whenever a list arrives, the empty picture is swapped to the no-photo one, but
                // it is only made visible when the list is empty.
                mDataBinding.ivEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                mDataBinding.ivEmpty.setImageResource(R.drawable.aawuzhaopian);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) onBackPressed();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SelectMediaEntity entity = mAdapter.getItem(position);
        Intent data = new Intent();
        data.putExtra("selectVideoPath", entity.getPath());
        // The millisecond duration is formatted with a date pattern that keeps only minutes and
        // seconds.
        data.putExtra("selectVideoTime", TimeUtils.millis2String(entity.getDuration(), "mm:ss"));
        setResult(RESULT_OK, data);
        finish();
    }
}
