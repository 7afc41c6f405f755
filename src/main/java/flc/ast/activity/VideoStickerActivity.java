/*
 * Plays a video from the static sVideoPath, offers a horizontal list of nine built-in sticker
 * drawables, and burns a sticker into the video on save. Tapping a list item records its drawable
 * id and adds its bitmap to the on-screen sticker view. Save writes the recorded drawable to a PNG
 * and reads the last entry of the sticker view's bank for its rectangle and rotation. It maps that
 * rectangle into video pixels using the size captured in onPrepared, then runs EpEditor to build a
 * new private file and copies it to public storage. Playback, seeking and the 500 ms time refresh
 * use a Handler loop.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerItem;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityVideoStickerBinding;
import flc.ast.util.DurationUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.ViewUtil;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {

    /**
     * Must be set before this activity starts, since initView reads it for the duration label and
     * the player.
     */
    public static String sVideoPath;
    private List<StickerBean> mVideoStickerBeans;
    private VideoStickerAdapter mVideoStickerAdapter;
    private Handler mHandler;
    private String addStickerPath;
    /**
     * Drawable id of the most recently tapped sticker. It stays null until the first tap, and save
     * checks for that.
     */
    private Integer clickSticker;
    /**
     * Pixel size of the video stream, filled in onPrepared. It is needed to map sticker
     * coordinates from the view into the video frame.
     */
    private int videoWidth, videoHeight;
    /**
     * Rotation and item taken from the last bank entry iterated during save.
     */
    private float rotateAngle;
    private StickerItem item;

    /**
     * Only the image for drawableId is used. Position, size and rotation come from the last item
     * in the sticker view's bank, so with several stickers on screen the output uses the last
     * one's placement.
     */
    private void showVideoSticker(final int drawableId) {
        showDialog(getString(R.string.save_ing));
        //获取drawable位图,存到文件夹中供EpEditor添加贴纸使用
        Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(drawableId)).getBitmap();
        // Fixed file name, so each save overwrites the previous temporary PNG. The file is deleted
        // after a successful export.
        final String stickerPath = mContext.getFilesDir() + File.separator + "image_test.png";
        try {
            OutputStream outputStream = new FileOutputStream(stickerPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //存储每个View数据的集合
        LinkedHashMap<Integer, StickerItem> bank = mDataBinding.mStickerView.getBank();
        //从集合获取数据
        Iterator<Integer> iterator = bank.keySet().iterator();
        // LinkedHashMap keeps insertion order, so after the loop item and rotateAngle hold the
        // most recently added sticker.
        while (iterator.hasNext()) {
            item = bank.get(iterator.next());
            //获取旋转角度
            rotateAngle = item.rotateAngle;
        }
        //换算贴纸在视频画面中的实际区域
        RectF realRect = ViewUtil.getRealRect(mDataBinding.baseVideoView, videoWidth, videoHeight, item.dstRect);
        // Offsets are truncated to whole pixels, so a left of 120.7 becomes 120, while width and
        // height stay as floats.
        int positionX = (int) realRect.left;
        int positionY = (int) realRect.top;

        EpDraw epd = new EpDraw(stickerPath, positionX, positionY, realRect.width(), realRect.height(), false);
        // Passes the on-screen rotation through so the burned sticker matches the angle the user
        // set.
        epd.setRotate(rotateAngle);

        // New output file for each save, so earlier exports are not overwritten by name.
        addStickerPath = FileUtil.generateFilePath("/appPrivateAlbum", ".mp4");

        EpVideo epVideo = new EpVideo(sVideoPath);
        epVideo.addDraw(epd);

        EpEditor.exec(epVideo, new EpEditor.OutputOption(addStickerPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Each EpEditor callback hands its UI work to runOnUiThread, because dialogs,
                // toasts and views must be touched on the main thread.
                runOnUiThread(() -> {
                    FileUtils.delete(stickerPath);
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_success);
                    // The copy must run before the next delete, which removes the path that was
                    // passed to generateFilePath.
                    FileP2pUtil.copyPrivateVideoToPublic(mContext, addStickerPath);
                    FileUtils.delete(FileUtils.getFileByPath("/appPrivateAlbum"));
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    ToastUtils.showShort(getString(R.string.sticker_fail));
                    dismissDialog();
                });
            }

            @Override
            public void onProgress(float percent) {
                // Scaled by 100 and truncated, so a percent of 0.375 shows 37%.
                runOnUiThread(() -> showDialog((int) (percent * 100) + "%"));
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean's path field holds a drawable id, and save uses the stored id to rebuild the
        // same image. Each tap also adds another sticker to the view.
        clickSticker = mVideoStickerAdapter.getItem(position).path;
        showSticker(mVideoStickerAdapter.getItem(position).path);
    }

    /**
     * Clears the list first, so repeated calls do not add the nine entries twice.
     */
    private void getStickerData() {
        mVideoStickerBeans.clear();
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker1, false));
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker2, false));
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker3, false));
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker4, false));
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker5, false));
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker6, false));
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker7, false));
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker8, false));
        mVideoStickerBeans.add(new StickerBean(R.drawable.sticker9, false));
        mVideoStickerAdapter.setList(mVideoStickerBeans);
    }

    private void showSticker(Integer drawableId) {
        // Decodes the resource into a bitmap for the interactive sticker view, where the user can
        // move and rotate it.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        mDataBinding.mStickerView.addBitImage(bitmap);
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Same refresh loop as elsewhere: labels update only while playing, but the runnable
            // keeps reposting until stopTime removes it.
            if (mDataBinding.baseVideoView.isPlaying()) {
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.baseVideoView.getCurrentPosition(), "mm:ss"));
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
                mDataBinding.seekBar.setProgress(mDataBinding.baseVideoView.getCurrentPosition());
            }
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    @Override
    public void initData() {
        // Uses the list and adapter that initView creates, so initView must already have run.
        getStickerData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.tvTitle.setText(R.string.sticker_font);
        mVideoStickerBeans = new ArrayList<>();
        mVideoStickerAdapter = new VideoStickerAdapter();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSticker.setAdapter(mVideoStickerAdapter);
        mVideoStickerAdapter.setOnItemClickListener(this);
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
        mDataBinding.baseVideoView.setVideoPath(sVideoPath);
        mDataBinding.baseVideoView.seekTo(1);
        mDataBinding.baseVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvCurrentTime);
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
                mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.baseVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                // Captures the stream size here, because it is only known once the player is
                // prepared. The save step depends on these values.
                videoHeight = mediaPlayer.getVideoHeight();
                videoWidth = mediaPlayer.getVideoWidth();
            }
        });
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release, since onProgressChanged is empty.
                mDataBinding.baseVideoView.seekTo(seekBar.getProgress());
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.baseVideoView.getCurrentPosition(), "mm:ss"));
            }
        });
        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.includeTitle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-seeks on every resume, so returning to the screen shows the start of the video.
        mDataBinding.baseVideoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending posts so the self-rescheduling runnable stops with the activity.
        stopTime();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave:
                // Save needs a chosen sticker. Without one it only shows the hint and nothing is
                // exported.
                if (clickSticker == null) {
                    Toast.makeText(mContext, R.string.sticker_hint, Toast.LENGTH_SHORT).show();
                } else {
                    showVideoSticker(clickSticker);
                }
                break;
            case R.id.ivPlay:
                if (mDataBinding.baseVideoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                    mDataBinding.baseVideoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
                    mDataBinding.baseVideoView.start();
                    startTime();
                }
                break;
        }
    }
}
