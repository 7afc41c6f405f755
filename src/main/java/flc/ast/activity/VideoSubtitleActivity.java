/*
 * Shows a video with play/pause, a seek bar and time labels, and lets the user type a line of
 * text, pick its colour and burn it into the video. initView wires the player, seek bar and click
 * listeners, and initData fills the colour list and tracks the typed text. The confirm button
 * copies that text into the tvSubtitle overlay. save() snapshots the overlay to a PNG and has
 * EpEditor draw it over the whole frame, then copies the result to public storage.
 * videoWidth/videoHeight from onPrepared feed save(), and a 500 ms handler ticker refreshes the
 * time labels while playing.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSubtitleAdapter;
import flc.ast.bean.SubtitleBean;
import flc.ast.databinding.ActivityVideoSubtitleBinding;
import flc.ast.util.DurationUtil;

import java.util.ArrayList;
import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

public class VideoSubtitleActivity extends BaseAc<ActivityVideoSubtitleBinding> {

    /**
     * Pixel size of the source video, set in onPrepared and used by save() as the overlay size;
     * both stay 0 until the player has prepared.
     */
    private int videoWidth, videoHeight;

    /**
     * Index of the currently selected colour; starts at 0 to match the entry getColorData creates
     * as selected.
     */
    private int mFontPos = 0;
    private VideoSubtitleAdapter mVideoFontAdapter;
    private List<SubtitleBean> mSubtitleBeans;
    /**
     * Source video path, read by initView and save(); because it is static, it has to hold the
     * path before this activity is created.
     */
    public static String sVideoPath;
    /**
     * Latest text of etContent, kept by the TextWatcher; null until the user first edits the
     * field.
     */
    private String mContent;
    private Handler mHandler;
    /**
     * Ticker that reposts itself every 500 ms for as long as it is queued, but only updates the
     * labels and seek bar while the video is playing; startTime queues it and stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.baseVideoView.isPlaying()) {
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.baseVideoView.getCurrentPosition(), "mm:ss"));
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
                mDataBinding.seekBar.setProgress(mDataBinding.baseVideoView.getCurrentPosition());
            }
            mHandler.postDelayed(this, 500);         //每500毫秒更新一次
        }
    };

    /**
     * Renders the overlay view to a PNG, draws that image over the source video into a new mp4,
     * and reports success or failure with a toast, keeping a progress dialog up meanwhile.
     */
    private void save() {
        showDialog(getString(R.string.add_subtitle));
        // The help box is switched off first so its outline is not captured in the snapshot.
        mDataBinding.tvSubtitle.setShowHelpBox(false);
        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.tvSubtitle);
        String filePath = FileUtil.generateFilePath("/image", ".png");
        // PNG is lossless, so the quality argument of 100 has no effect for this format.
        ImageUtils.save(bitmap, FileUtils.getFileByPath(filePath), Bitmap.CompressFormat.PNG, 100, false);
        // The snapshot is placed at the top-left corner and given the full video width and height,
        // so the overlay view's layout is scaled onto the frame.
        EpDraw epDraw = new EpDraw(filePath, 0, 0, videoWidth, videoHeight, false);
        epDraw.setRotate(0.0);
        String outputPath = FileUtil.generateFilePath("/videoEdit", ".mp4");
        EpVideo epVideo = new EpVideo(sVideoPath);
        epVideo.addDraw(epDraw);
        // Each editor callback hops to the UI thread before touching the dialog or showing a
        // toast.
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // The edited video is first written under the app's /videoEdit path and
                        // then copied to public storage.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outputPath);
                        ToastUtils.showShort(R.string.save_success);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.video_subtitle_fail);
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog("正在添加字幕中...");
                    }
                });
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the single selected flag from the old index to the tapped one and redraws the
        // list; for example, tapping 2 while 0 is selected clears item 0, marks item 2, sets
        // mFontPos to 2 and colours the text "#FFA1A1".
        mVideoFontAdapter.getItem(mFontPos).selected = false;
        mVideoFontAdapter.getItem(position).selected = true;
        mFontPos = position;
        mVideoFontAdapter.notifyDataSetChanged();
        mDataBinding.tvSubtitle.setTextColor(Color.parseColor(mVideoFontAdapter.getItem(position).color));
    }

    private void getColorData() {
        // Twelve fixed colours; only the first starts selected, which matches mFontPos = 0.
        mSubtitleBeans.add(new SubtitleBean("#FFFFFF", true));
        mSubtitleBeans.add(new SubtitleBean("#000000", false));
        mSubtitleBeans.add(new SubtitleBean("#FFA1A1", false));
        mSubtitleBeans.add(new SubtitleBean("#FFC055", false));
        mSubtitleBeans.add(new SubtitleBean("#F9F746", false));
        mSubtitleBeans.add(new SubtitleBean("#94C087", false));
        mSubtitleBeans.add(new SubtitleBean("#6DDAD9", false));
        mSubtitleBeans.add(new SubtitleBean("#4475CF", false));
        mSubtitleBeans.add(new SubtitleBean("#3664B2", false));
        mSubtitleBeans.add(new SubtitleBean("#7432C1", false));
        mSubtitleBeans.add(new SubtitleBean("#871B92", false));
        mSubtitleBeans.add(new SubtitleBean("#C3C3C3", false));
        mVideoFontAdapter.setList(mSubtitleBeans);
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_subtitle;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.tvTitle.setText(getString(R.string.font_title));
        mHandler = new Handler();
        mSubtitleBeans = new ArrayList<>();
        mVideoFontAdapter = new VideoSubtitleAdapter();
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mVideoFontAdapter);
        mVideoFontAdapter.setOnItemClickListener(this);
        mDataBinding.tvCurrentTime.setText("00:00");
        // The total duration label is filled before playback so it shows from the start.
        DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
        mDataBinding.baseVideoView.setVideoPath(sVideoPath);
        // Seeking to 1 ms makes the view show a frame near the start before playback begins.
        mDataBinding.baseVideoView.seekTo(1);

        mDataBinding.baseVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the current-time label is given the full duration, so both labels
                // match. The view then resets the play icon, rewinds to 1 ms and stops the ticker.
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvCurrentTime);
                DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
                mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.baseVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The seek bar works in milliseconds: its max is the duration and its progress is
                // the play position, so progress values can be passed straight to seekTo.
                mDataBinding.seekBar.setMax(mp.getDuration());
                mDataBinding.seekBar.setProgress(mp.getCurrentPosition());
                videoHeight = mp.getVideoHeight();
                videoWidth = mp.getVideoWidth();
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
                // Seeking happens only when the finger is lifted, not while dragging; the label is
                // set here because the ticker may be stopped while paused.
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
        mDataBinding.ivFontConfirm.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getColorData();

        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full current text on every change; confirming reads this value.
                mContent = s.toString();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rewinds the preview to 1 ms.
        mDataBinding.baseVideoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the ticker stops it from reposting itself and touching the binding after the
        // activity is gone.
        stopTime();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave:
                save();
                break;
            case R.id.ivPlay:
                // Toggles playback, swapping the icon and starting or stopping the ticker together
                // with the player.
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
            case R.id.ivFontConfirm:
                mDataBinding.tvSubtitle.setVisibility(View.VISIBLE);
                // Null or empty text becomes three spaces, so the overlay is shown with blank
                // content rather than nothing.
                if (mContent == null || mContent.equals("")) {
                    mContent = "   ";
                }
                mDataBinding.tvSubtitle.setText(mContent);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard, using the tapped button's window token.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }
}
