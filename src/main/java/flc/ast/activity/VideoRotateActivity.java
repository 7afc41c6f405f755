/*
 * Shows a video whose path arrives through the static sVideoPath, lets the user play, pause and
 * seek it, and rotates it by 90 degrees per tap through the shared VideoEditor. Each successful
 * rotation replaces sVideoPath with the output path, so the next tap rotates the already rotated
 * file, and playback, the timer and save all follow the latest result. A Handler-driven runnable
 * refreshes the time labels and seek bar every 500 ms while playing. Save copies the current file
 * to public storage only after a rotation has succeeded.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.videoedit.IEditListener;
import com.stark.videoedit.VideoEditor;
import com.stark.videoedit.VideoEditorHolder;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoRotateBinding;
import flc.ast.util.DurationUtil;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FileP2pUtil;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Must be set by the caller before this activity starts, because initView reads it at once for
     * the duration label and the player.
     */
    public static String sVideoPath;
    /**
     * Set by the first successful rotation; until then save shows the not-rotated hint.
     */
    private boolean mRotated;
    /**
     * Created in initView, so startTime and stopTime must not run before initView.
     */
    private Handler mHandler;

    /**
     * Sends the current sVideoPath to the editor with the given angle and raw flag. Progress
     * callbacks redraw the same dialog with a percentage, so a progress of 42 shows the
     * rotate_start_ing text followed by 42%.
     */
    private void VideoRotate(int degrees, boolean raw) {
        showDialog(getString(R.string.rotate_hint));
        ((VideoEditor) VideoEditorHolder.EDITOR).rotate(sVideoPath, degrees, raw, new IEditListener() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.rotate_start_ing) + progress + "%");
            }

            @Override
            public void onFailure(String info) {
                dismissDialog();
                ToastUtils.showShort(R.string.mirror_failure);
            }

            @Override
            public void onSuccess(String videoPath) {
                // Later rotations and save read this field, so rotations add up: two taps give 180
                // degrees relative to the starting file.
                sVideoPath = videoPath;
                mRotated = true;
                dismissDialog();
                mDataBinding.baseVideoView.setVideoPath(videoPath);
                mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
                mDataBinding.baseVideoView.start();
                // Playback was started here directly rather than through the play button, so the
                // refresh loop has to be started here too.
                startTime();
            }
        });
    }

    /**
     * Copies whatever file sVideoPath currently names, which after a rotation is the newest editor
     * output.
     */
    private void save() {
        if (mRotated) {
            FileP2pUtil.copyPrivateVideoToPublic(mContext, sVideoPath);
            ToastUtils.showShort(R.string.save_success);
        } else {
            ToastUtils.showShort(R.string.not_modify_rotate_hint);
        }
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
            // The labels change only while playing, but the runnable reschedules itself either way
            // and keeps running until stopTime removes it.
            if (mDataBinding.baseVideoView.isPlaying()) {
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.baseVideoView.getCurrentPosition(), "mm:ss"));
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
                mDataBinding.seekBar.setProgress(mDataBinding.baseVideoView.getCurrentPosition());
            }
            // Reposting from inside run keeps the loop alive. Only removeCallbacks in stopTime
            // ends it.
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.tvTitle.setText(R.string.rotate_title);
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
        mDataBinding.baseVideoView.setVideoPath(sVideoPath);
        // Moves to the first millisecond so the view has a start position before playback begins.
        mDataBinding.baseVideoView.seekTo(1);
        mDataBinding.baseVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion both labels show the full duration, the icon goes back to its idle
                // image and the refresh loop stops.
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
                // The seek bar works in milliseconds, the same unit as getCurrentPosition and
                // seekTo elsewhere in this class.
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
                // Seeking happens only when the finger lifts, because onProgressChanged is empty.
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
        mDataBinding.ivRotate.setOnClickListener(this);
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
        // Removes pending posts so the self-rescheduling runnable does not outlive the activity.
        stopTime();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRotate:
                // Always 90 degrees with raw false. The angle adds up over taps because sVideoPath
                // changes after each success.
                VideoRotate(90, false);
                break;
            case R.id.ivSave:
                save();
                break;
            case R.id.ivPlay:
                // Toggles playback and keeps the icon and the refresh loop in step with the player
                // state.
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
