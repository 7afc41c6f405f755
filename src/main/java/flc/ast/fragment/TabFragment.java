/*
 * Lists one category of sizes and starts the photo flow for the size tapped. newInstance stores
 * the category as JSON, and initView parses it back into the list. A tap copies the size's four
 * values into SelectPhotoActivity's static fields before ShootDialog opens. Choosing the album
 * starts SelectPhotoActivity, while choosing to shoot asks for camera and audio permission before
 * OpenCameraCallback opens the camera screen.
 */
package flc.ast.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.activity.SelectPhotoActivity;
import flc.ast.adapter.SizeAdapter;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.FragmentTabBinding;
import flc.ast.dialog.ShootDialog;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * One tab of ID photo sizes; a size opens the dialog that picks a photo from the album or shoots one.
 */
public class TabFragment extends BaseNoModelFragment<FragmentTabBinding> {
    /**
     * The key under which newInstance stores the JSON and initView reads it back.
     */
    private static final String KEY_CLASSIFY = "classify";

    /**
     * Use this factory, since initView reads the argument set here, and a bare constructor leaves
     * getArguments() null.
     */
    public static TabFragment newInstance(String classifyJson) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CLASSIFY, classifyJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the layout id the base fragment uses. It must be fragment_tab, whose binding
     * provides the recyclerView used below.
     */
    @Override
    public int onCreate() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initView() {
        final SizeAdapter adapter = new SizeAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.recyclerView.setAdapter(adapter);
        // GsonUtils rebuilds the ClassifyBean from the stored JSON, and its getList() becomes the
        // rows.
        adapter.setList(GsonUtils.fromJson(getArguments().getString(KEY_CLASSIFY), ClassifyBean.class).getList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                ClassifyBean.SizeBean size = adapter.getItem(position);
                // The size is written to static fields before the dialog shows, so the next screen
                // reads the values from the last tap; a later tap overwrites them.
                SelectPhotoActivity.selectPictureCyW = size.cyW;
                SelectPhotoActivity.selectPictureCyH = size.cyH;
                SelectPhotoActivity.selectPicturePixelW = size.pixelW;
                SelectPhotoActivity.selectPicturePixelH = size.pixelH;
                showShootDialog();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void showShootDialog() {
        ShootDialog dialog = new ShootDialog(getContext());
        dialog.setListener(new ShootDialog.OnShootListener() {
            @Override
            public void onAlbum() {
                choosePhoto();
            }

            @Override
            public void onShoot() {
                // Camera and microphone are needed before shooting
                StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .reqPermissionDesc(getString(R.string.shoot_req_hint))
                        .callback(new OpenCameraCallback(TabFragment.this)).request();
            }
        });
        dialog.show();
    }

    /** Opens the album for an ID photo once the photos may be read. */
    public void choosePhoto() {
        SelectPhotoActivity.start(getContext(), false);
    }
}
