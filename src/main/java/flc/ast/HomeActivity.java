/*
 * Routes each home entry to its tool. The ID photo and photo edit entries open their screens
 * directly. Each video entry first asks for read access to videos, then opens ChooseAlbumActivity
 * for a result under its own request code. When that result returns, the chosen path is handed to
 * the matching tool through the tool's static sVideoPath before the tool is started. The request
 * code is the only link between the tapped entry and the tool opened later, so every entry needs a
 * distinct code that onActivityResult also handles.
 */
package flc.ast;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import flc.ast.activity.AllSizeActivity;
import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.SelectPhotoActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;
import flc.ast.databinding.ActivityHomeBinding;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Launcher: the entries to the ID photo, photo edit and video tools.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * These codes tie each video entry to the tool opened in onActivityResult. They must stay
     * distinct, because two entries sharing a code would open the same tool.
     */
    private static final int REQUEST_CLIPS = 1;
    private static final int REQUEST_BACK_PLAY = 2;
    private static final int REQUEST_ROTATE = 3;
    private static final int REQUEST_PREVIEW = 4;
    private static final int REQUEST_MERGE = 5;
    private static final int REQUEST_STICKER = 6;
    private static final int REQUEST_SUBTITLE = 7;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Each click here goes through BaseAc.onClick to onClickCallback below. An entry left
        // unregistered does nothing when tapped.
        mDataBinding.tvIdPhoto.setOnClickListener(this);
        mDataBinding.tvPhotoEdit.setOnClickListener(this);
        mDataBinding.tvVideoClips.setOnClickListener(this);
        mDataBinding.tvVideoBackPlay.setOnClickListener(this);
        mDataBinding.tvVideoRotate.setOnClickListener(this);
        mDataBinding.tvVideoPreview.setOnClickListener(this);
        mDataBinding.tvVideoMerge.setOnClickListener(this);
        mDataBinding.tvVideoSticker.setOnClickListener(this);
        mDataBinding.tvVideoSubtitle.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvIdPhoto:
                startActivity(AllSizeActivity.class);
                break;
            case R.id.tvPhotoEdit:
                SelectPhotoActivity.start(mContext, true);
                break;
            case R.id.tvVideoClips:
                // The video entries differ only in their request code; which tool opens is decided
                // later, from the result.
                pickVideo(REQUEST_CLIPS);
                break;
            case R.id.tvVideoBackPlay:
                pickVideo(REQUEST_BACK_PLAY);
                break;
            case R.id.tvVideoRotate:
                pickVideo(REQUEST_ROTATE);
                break;
            case R.id.tvVideoPreview:
                pickVideo(REQUEST_PREVIEW);
                break;
            case R.id.tvVideoMerge:
                pickVideo(REQUEST_MERGE);
                break;
            case R.id.tvVideoSticker:
                pickVideo(REQUEST_STICKER);
                break;
            case R.id.tvVideoSubtitle:
                pickVideo(REQUEST_SUBTITLE);
                break;
        }
    }

    /** Picks a video for the tool of the request code, once asked to read the videos (the album shows a refusal). */
    private void pickVideo(final int requestCode) {
        // From API level 33 on, reading videos needs its own permission, READ_MEDIA_VIDEO. Older
        // systems use READ_EXTERNAL_STORAGE instead.
        StkPermissionHelper.permission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                openAlbum(true);
            }

            @Override
            public void onDenied() {
                // A refusal still opens the album. ChooseAlbumActivity then shows its
                // no-permission picture instead of loading media.
                openAlbum(false);
            }

            private void openAlbum(boolean granted) {
                // ChooseAlbumActivity reads these statics when it starts, so they must be set
                // before the Intent is launched. With sHasPhotoType false it loads media type 2
                // rather than 1.
                ChooseAlbumActivity.hasPermission = granted;
                ChooseAlbumActivity.sHasPhotoType = false;
                ChooseAlbumActivity.sHasAgain = true;
                // This is the activity's own startActivityForResult, called from inside the
                // anonymous callback. The result therefore returns to onActivityResult here with
                // the same requestCode.
                startActivityForResult(new Intent(mContext, ChooseAlbumActivity.class), requestCode);
            }
        }).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that ends without RESULT_OK (a back press, for example) or with no Intent stops
        // here, so no tool opens.
        if (resultCode != RESULT_OK || data == null) return;
        // This key must match the extra that ChooseAlbumActivity puts into its result.
        String path = data.getStringExtra("selectVideoPath");
        switch (requestCode) {
            case REQUEST_CLIPS:
                // The path travels through a static field rather than the Intent. It is set before
                // startActivity so that it is in place when the tool starts.
                VideoClipsActivity.sVideoPath = path;
                startActivity(VideoClipsActivity.class);
                break;
            case REQUEST_BACK_PLAY:
                VideoBackPlayActivity.sVideoPath = path;
                startActivity(VideoBackPlayActivity.class);
                break;
            case REQUEST_ROTATE:
                VideoRotateActivity.sVideoPath = path;
                startActivity(VideoRotateActivity.class);
                break;
            case REQUEST_PREVIEW:
                VideoPreviewActivity.sVideoPath = path;
                startActivity(VideoPreviewActivity.class);
                break;
            case REQUEST_MERGE:
                VideoMergeActivity.sVideoPath = path;
                startActivity(VideoMergeActivity.class);
                break;
            case REQUEST_STICKER:
                VideoStickerActivity.sVideoPath = path;
                startActivity(VideoStickerActivity.class);
                break;
            case REQUEST_SUBTITLE:
                VideoSubtitleActivity.sVideoPath = path;
                startActivity(VideoSubtitleActivity.class);
                break;
        }
    }
}
