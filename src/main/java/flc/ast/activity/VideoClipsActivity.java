/*
 * Lets the user pick a range of the video at sVideoPath on a clip track view, preview it in a
 * VideoView, and save the trimmed result to public storage. The track view reports slider moves
 * through the ClipVideoListener callbacks, which store the range in tailorStartTime and
 * tailorEndTime. save passes those values to the shared VideoEditor's trim and copies the output
 * on success. A Runnable on mHandler refreshes the time labels and seek bar every 500 ms, with
 * startTime and stopTime called around play, pause, completion and destroy.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.banshengyanyu.bottomtrackviewlib.ClipVideoListener;
import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.videoedit.IEditListener;
import com.stark.videoedit.VideoEditor;
import com.stark.videoedit.VideoEditorHolder;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoClipsBinding;
import flc.ast.util.DurationUtil;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

public class VideoClipsActivity extends BaseAc<ActivityVideoClipsBinding> implements ClipVideoListener {
    /**
     * Source path set by the caller before launch; initView reads it to set up both the track view
     * and the player.
     */
    public static String sVideoPath;

    private Handler mHandler;

    /**
     * Range values from the clip sliders, handed to trim unchanged; both start at 0 and stay so
     * until a clip slider callback fires.
     */
    private long tailorStartTime, tailorEndTime;

    /**
     * Reposts itself every 500 ms until removed, updating labels and seek bar only while playing;
     * positions are milliseconds, e.g. 125000 shows "02:05".
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvTotalTime);
                mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            }
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_clips;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.statusBarView);
        mDataBinding.titleBar.tvTitle.setText(R.string.clips_title);

        mHandler = new Handler();

        mDataBinding.tvCurrentTime.setText("00:00");
        DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvTotalTime);

        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        // CLIP mode goes with the two clip slider callbacks below, which are the only listener
        // methods here that store anything.
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#00DE83"));

        mDataBinding.clipTrackView.setVideoInfo(sVideoPath, MediaUtil.getDuration(sVideoPath), true, 0, MediaUtil.getDuration(sVideoPath), 1.0f);
        mDataBinding.clipTrackView.setClipVideoListener(this);

        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Moves to 1 ms so the preview sits at the start of the video before play.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The current label is set to the full duration so both labels match, then the
                // player rewinds to 1 ms and the ticker stops.
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvCurrentTime);
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvTotalTime);
                mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Seek bar max and progress are player milliseconds, so a 60-second video gives
                // max 60000 and progress feeds seekTo directly.
                mDataBinding.seekBar.setMax(mp.getDuration());
                mDataBinding.seekBar.setProgress(mp.getCurrentPosition());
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
                // Seeks only when the thumb is released, and updates the label at once because the
                // ticker skips updates while paused.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            }
        });

        mDataBinding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.titleBar.ivSave.setOnClickListener(this);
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
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    private void save() {
        // Both values at 0, as they are before any clip slider reports, leads to a hint instead of
        // a trim.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.move_clips_hint);
            return;
        }
        // The dialog shows the save hint followed by a percent, starting at "0%"; onProgress
        // rewrites it, e.g. progress 30 appends "30%".
        showDialog(getString(R.string.video_save_hint) + "0%");
        ((VideoEditor) VideoEditorHolder.EDITOR).trim(sVideoPath, tailorStartTime, tailorEndTime, new IEditListener() {
            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // The trimmed output at outPath is copied to public storage before the success
                // toast.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                ToastUtils.showShort(R.string.save_success);
            }

            @Override
            public void onFailure(String errInfo) {
                dismissDialog();
                // Failures use a ToastUtils instance set to center gravity, unlike the short
                // toasts used elsewhere in this screen.
                ToastUtils s = new ToastUtils();
                s.setGravity(Gravity.CENTER, 0, 0);
                s.show(R.string.video_save_failure);
            }

            @Override
            public void onProgress(final int progress) {
                showDialog(getString(R.string.video_save_hint) + progress + "%");
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume moves the player back to 1 ms, so returning to the screen shows the start
        // rather than the last position.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the ticker here stops it from reposting after the activity is destroyed.
        stopTime();
    }

    @Override
    public void clipLeftSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue) {
        // Both clip callbacks store the same two values, so whichever handle moved last sets the
        // whole range passed to trim.
        tailorStartTime = time;
        tailorEndTime = durationTime;
    }

    @Override
    public void clipRightSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue) {
        tailorStartTime = time;
        tailorEndTime = durationTime;
    }

    /**
     * The split and crop callbacks are required by ClipVideoListener but do nothing; initView puts
     * the track view in CLIP mode.
     */
    @Override
    public void splitFirstSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue) {
    }

    @Override
    public void splitSecondSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue) {
    }

    @Override
    public void cropFirstLeftSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue) {
    }

    @Override
    public void cropFirstRightSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue) {
    }

    @Override
    public void cropSecondLeftSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue) {
    }

    @Override
    public void cropSecondRightSliderChange(long curveValue, long time, long durationTime, long actualValue, long maxValue) {
    }
}
