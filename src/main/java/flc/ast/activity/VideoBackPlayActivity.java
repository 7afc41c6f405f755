/*
 * Plays the video at sVideoPath in a VideoView and lets the user switch between normal playback
 * and a reversed copy, then save whichever is selected to public storage. The static path must be
 * set before the activity starts, because initView reads it at once. The reversed file is made on
 * first request through EpEditor, kept in mUpendPath and reused on later switches. A Runnable that
 * reposts itself on mHandler refreshes the time label and seek bar, and startTime and stopTime
 * start and stop it around play, pause, completion and destroy.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.videoedit.EditorListenerAdapter;
import com.stark.videoedit.IEditListener;
import com.stark.videoedit.VideoEditor;
import com.stark.videoedit.VideoEditorHolder;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoBackPlayBinding;
import flc.ast.util.DurationUtil;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoBackPlayActivity extends BaseAc<ActivityVideoBackPlayBinding> {
    /**
     * Source video path, written by the caller before launch; being static, it keeps its value
     * across instances until overwritten.
     */
    public static String sVideoPath;

    /**
     * Output path of the reversed video; null until the first successful reversal, after which
     * tvBackPlay replays it without reversing again.
     */
    private String mUpendPath;
    /**
     * True while reversed mode is selected; save reads it to pick which file to copy.
     */
    private boolean mUpend;

    private Handler mHandler;

    /**
     * Reposts itself every 500 ms until stopTime removes it, even while paused, but updates the
     * views only while playing. Positions are in milliseconds, so 65000 shows as "01:05" and sets
     * the seek bar progress to 65000.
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
        return R.layout.activity_video_back_play;
    }

    @Override
    public void initView() {
        mDataBinding.titleBar.tvTitle.setText(getString(R.string.back_play_font));

        // Created before any startTime call, since the ticker and both helpers dereference it.
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvTotalTime);

        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Moves to 1 ms so the view sits at the start of the video before the user presses play.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The current-time label is set to the full duration, so both labels read the
                // same, e.g. "02:30" and "02:30", before the player rewinds.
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
                // The seek bar range uses player milliseconds, so a 90-second video gives max
                // 90000 and progress maps directly to seekTo positions.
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
                // Seeking happens only on release, not during the drag; the label is refreshed at
                // once because the ticker skips updates while paused.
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
        mDataBinding.tvNormal.setOnClickListener(this);
        mDataBinding.tvBackPlay.setOnClickListener(this);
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
                // Icon, player state and ticker are switched together, so the ticker is started
                // right after each start call.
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
            case R.id.tvNormal:
                mUpend = false;
                mDataBinding.tvNormal.setBackgroundResource(R.drawable.aazhengcms);
                mDataBinding.tvBackPlay.setBackgroundResource(R.drawable.aadfms);
                // Reloading the source path means normal playback restarts from the beginning
                // rather than from the reversed file's position.
                mDataBinding.videoView.setVideoPath(sVideoPath);
                mDataBinding.videoView.start();
                mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
                startTime();
                break;
            case R.id.tvBackPlay:
                mUpend = true;
                mDataBinding.tvBackPlay.setBackgroundResource(R.drawable.aadaofangms);
                mDataBinding.tvNormal.setBackgroundResource(R.drawable.aazcms);
                // Reversal runs only when no output is stored; a failed attempt leaves mUpendPath
                // null, so the next tap tries again.
                if (mUpendPath == null) {
                    showDialog(getString(R.string.ve_handle_percent_format, "0%"));
                    IEditListener listener = new IEditListener() {
                        @Override
                        public void onSuccess(String outPath) {
                            dismissDialog();
                            mUpendPath = outPath;
                            mDataBinding.videoView.setVideoPath(mUpendPath);
                            mDataBinding.videoView.start();
                            mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
                            startTime();
                        }

                        @Override
                        public void onFailure(String errInfo) {
                            // The failure callback posts its toast and dialog dismissal to the UI
                            // thread through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(R.string.ve_video_reverse_fail_tip);
                                    dismissDialog();
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int progress) {
                            // Each progress report rewrites the dialog text, e.g. progress 42
                            // fills the format string with "42%".
                            showDialog(getString(R.string.ve_handle_percent_format, progress + "%"));
                        }
                    };
                    // Reverse the video into a new work file; the listener receives the result
                    String reversePath = WorkPathUtil.generateVideoFilePath(sVideoPath);
                    EpEditor.reverse(sVideoPath, reversePath, true, true,
                            new EditorListenerAdapter((VideoEditor) VideoEditorHolder.EDITOR, listener, reversePath, null));
                } else {
                    mDataBinding.videoView.setVideoPath(mUpendPath);
                    mDataBinding.videoView.start();
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
                    startTime();
                }
                break;
        }
    }

    private void save() {
        // In reversed mode with no finished reversal there is nothing to copy, so it returns
        // without a toast; otherwise the selected file is copied and success is shown.
        if (mUpend) {
            if (mUpendPath == null) {
                return;
            }
            FileP2pUtil.copyPrivateVideoToPublic(mContext, mUpendPath);
        } else {
            FileP2pUtil.copyPrivateVideoToPublic(mContext, sVideoPath);
        }
        ToastUtils.showShort(R.string.save_success);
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
}
