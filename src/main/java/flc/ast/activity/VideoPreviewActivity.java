/*
 * Plays a single video whose path is in sVideoPath, with a play/pause button, a seek bar, current
 * and total time labels, and a save button that copies the video to public storage and shows a
 * toast. While playing, a Handler task repeats every 500 ms to update the labels and seek bar; it
 * is started by play and stopped on pause, on completion and in onDestroy. The title bar's save
 * icon is hidden, and only the save button in the page body is wired to save.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPreviewBinding;
import flc.ast.util.DurationUtil;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FileP2pUtil;

public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> {

    /**
     * Set by the caller before this activity starts; every label, the player and save all use it.
     */
    public static String sVideoPath;

    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
        mDataBinding.baseVideoView.setVideoPath(sVideoPath);
        // Moves the video to its 1 ms position before anything is played.
        mDataBinding.baseVideoView.seekTo(1);
        mDataBinding.baseVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion both labels show the full length, so the current time reads as the
                // end of the video.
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
                // Seek bar progress is measured in milliseconds of playback, since its maximum is
                // the video duration.
                mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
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
                // The player seeks only when the user releases the thumb.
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
        mDataBinding.includeTitle.tvTitle.setText(R.string.compelete_title);
        // The title bar's save icon is hidden; the body's ivSave is the save button wired below.
        mDataBinding.includeTitle.ivSave.setVisibility(View.GONE);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                save();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.baseVideoView.seekTo(1);
    }

    private void save() {
        // The success toast is shown as soon as the copy call returns.
        FileP2pUtil.copyPrivateVideoToPublic(mContext, sVideoPath);//复制到系统相册文件夹
        ToastUtils.showShort(R.string.save_success);
    }

    private void startTime() {
        // Runs the update task at once; it keeps rescheduling itself every 500 ms until stopTime.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes the pending post, which ends the repeating loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // When the video is not playing, the task only reschedules itself and changes no view.
            if (mDataBinding.baseVideoView.isPlaying()) {
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.baseVideoView.getCurrentPosition(), "mm:ss"));
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
                mDataBinding.seekBar.setProgress(mDataBinding.baseVideoView.getCurrentPosition());
            }
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };
}
