/*
 * Lets the user pick one photo from the device album in a three-column grid and passes its path on
 * to either PhotoEditActivity or EditActivity. start asks for image read access and opens the
 * screen whether or not it is granted, storing the outcome and the target in static fields that
 * getPhotoData and onClick read later. getPhotoData fills the list in doBackground and then, in
 * accept, shows the grid or an empty-state image. Item clicks move a single checked mark and
 * remember its path, and the choose button forwards that path.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.databinding.ActivitySelectPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectPhotoActivity extends BaseAc<ActivitySelectPhotoBinding> {

    /**
     * Set by start just before the activity launches, so they always hold the values from the most
     * recent start call.
     */
    public static boolean sModifyPhoto, sHasPermission;
    /**
     * Nothing in this class assigns these; when an ID-photo pick is confirmed they are copied into
     * EditActivity's static fields.
     */
    public static int selectPictureCyW, selectPictureCyH, selectPicturePixelW, selectPicturePixelH;
    /**
     * Starts at 0, so the first item click unchecks item 0 before checking the clicked one.
     */
    private Integer mChoosePos = 0;
    private PhoneAlbumAdapter mPhoneAlbumAdapter;
    /**
     * Stays null until an item is clicked; onClick shows a hint toast while it is empty.
     */
    private String mChoosePath;

    /** Opens the album once asked to read the photos (it shows the refusal): modifyPhoto leads to the photo editor, else to the ID photo. */
    public static void start(final Context context, final boolean modifyPhoto) {
        // Android 13 (SDK 33) and later use READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        StkPermissionHelper.permission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                open(true);
            }

            @Override
            public void onDenied() {
                open(false);
            }

            // Both outcomes open the screen, and denial only sets sHasPermission to false.
            private void open(boolean granted) {
                sHasPermission = granted;
                sModifyPhoto = modifyPhoto;
                context.startActivity(new Intent(context, SelectPhotoActivity.class));
            }
        }).request();
    }

    private void getPhotoData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void accept(List list) {
                // The album is loaded even without permission, and this flag alone picks the
                // no-permission image over the result.
                if (sHasPermission) {
                    if (list.size() != 0) {
                        mDataBinding.rvPhoto.setVisibility(View.VISIBLE);
                        mDataBinding.ivEmpty.setVisibility(View.GONE);
                        mPhoneAlbumAdapter.setNewInstance(list);
                    } else {
                        mDataBinding.rvPhoto.setVisibility(View.GONE);
                        mDataBinding.ivEmpty.setVisibility(View.VISIBLE);
                        mDataBinding.ivEmpty.setImageResource(R.drawable.aawuzhaopian);
                    }
                } else {
                    mDataBinding.rvPhoto.setVisibility(View.GONE);
                    mDataBinding.ivEmpty.setVisibility(View.VISIBLE);
                    mDataBinding.ivEmpty.setImageResource(R.drawable.aawuquanxian);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // The list emitted here is the one accept receives.
                emitter.onNext(MediaLoader.load(mContext, 1));
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(SelectPhotoActivity.this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvChoose.setOnClickListener(this);
        // Shows three photos per row.
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvPhoto.setAdapter(mPhoneAlbumAdapter = new PhoneAlbumAdapter());
        mPhoneAlbumAdapter.setOnItemClickListener(this);
        // Repeats the listener calls from the top of the method; each call replaces the previous
        // listener.
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvChoose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so a double tap cannot open the next screen twice.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else if (id == R.id.tvChoose) {
                if (!TextUtils.isEmpty(mChoosePath)) {
                    if (sModifyPhoto) {
                        PhotoEditActivity.start(mContext, mChoosePath);
                    } else {
                        // The fields are copied before startActivity so that EditActivity can read
                        // them once it opens.
                        EventStatProxy.getInstance().statEvent4(SelectPhotoActivity.this, new IEventStat.IStatEventCallback() {
                            @Override
                            public void onStatOKCb() {
                                EditActivity.editUrl = mChoosePath;
                                EditActivity.editCyW = selectPictureCyW;
                                EditActivity.editCyH = selectPictureCyH;
                                EditActivity.editPixelW = selectPicturePixelW;
                                EditActivity.editPixelH = selectPicturePixelH;
                                startActivity(EditActivity.class);
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort(R.string.please_choose_photo_hint);
                }
            } else {
                // Any other view id is handled by BaseAc.
                super.onClick(v);
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Example: with item 0 checked, tapping item 5 unchecks 0, checks 5, sets mChoosePos to 5
        // and stores item 5's path. notifyDataSetChanged then redraws every cell so both marks
        // update.
        mPhoneAlbumAdapter.getItem(mChoosePos).setChecked(false);
        mPhoneAlbumAdapter.getItem(position).setChecked(true);
        mChoosePos = position;
        mChoosePath = mPhoneAlbumAdapter.getItem(position).getPath();
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }
}
