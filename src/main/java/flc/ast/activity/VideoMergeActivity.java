/*
 * Lets the user build an ordered list of video clips, preview any one of them and merge them all
 * into a single video. The list starts with the clip in sVideoPath, grows by one entry per clip
 * returned from ChooseAlbumActivity (request code 100), and can be reordered by swapping a clip
 * with the one after it. Tapping a clip loads it into the single video view and records its index
 * in mCurrentPlayPosition, which the completion listener and the update task read. While a clip
 * plays, a Handler task repeats every 500 ms to update the time labels and seek bar; stopTime ends
 * it on pause, completion, clip switch and destroy. Saving passes the paths in list order to the
 * shared editor's merge and copies the result to public storage on success.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.videoedit.IEditListener;
import com.stark.videoedit.IVideoEditor;
import com.stark.videoedit.VideoEditor;
import com.stark.videoedit.VideoEditorHolder;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSplitAdapter;
import flc.ast.bean.VideoSplitBean;
import flc.ast.databinding.ActivityVideoMergeBinding;
import flc.ast.util.DurationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

public class VideoMergeActivity extends BaseAc<ActivityVideoMergeBinding> implements VideoSplitAdapter.OnViewClickListener {

    /**
     * Set by the caller before this activity starts; initView reads it once to create the first
     * clip and load the player.
     */
    public static String sVideoPath;
    /**
     * The adapter is built on this same list, so adds and swaps here followed by
     * notifyDataSetChanged show in the row, and the list order is the merge order.
     */
    private List<VideoSplitBean> mVideoSplitBeanList;
    private VideoSplitAdapter mVideoSplitAdapter;
    private Handler mHandler;
    /**
     * Index into mVideoSplitBeanList of the clip loaded in the video view; it stays 0, the first
     * clip, until a clip image is tapped.
     */
    private int mCurrentPlayPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_video_merge;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.tvTitle.setText(getString(R.string.merge_titile));
        mVideoSplitBeanList = new ArrayList<>();
        mVideoSplitAdapter = new VideoSplitAdapter(mContext, mVideoSplitBeanList);
        // The first entry's duration text is the file length in milliseconds formatted as mm:ss,
        // so 83000 ms becomes "01:23".
        mVideoSplitBeanList.add(new VideoSplitBean(sVideoPath, TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"), false));
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvVideo.setAdapter(mVideoSplitAdapter);
        // Adapter clicks on the add item and on clip views are routed to onViewClick.
        mVideoSplitAdapter.mListener = this;
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        DurationUtil.setDuration(sVideoPath, "mm:ss", mDataBinding.tvAllTime);
        mDataBinding.baseVideoView.setVideoPath(sVideoPath);
        // Moves the loaded clip to its 1 ms position before anything is played.
        mDataBinding.baseVideoView.seekTo(1);
        mDataBinding.baseVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion both labels are set to the clip's full length, so the current time
                // reads as the end of the clip.
                DurationUtil.setDuration(mVideoSplitBeanList.get(mCurrentPlayPosition).path, "mm:ss", mDataBinding.tvCurrentTime);
                DurationUtil.setDuration(mVideoSplitBeanList.get(mCurrentPlayPosition).path, "mm:ss", mDataBinding.tvAllTime);
                mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.baseVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The seek bar range is the clip duration in milliseconds, so any progress value
                // is a playback position in ms.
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
                // Seeking happens only when the user lets go of the thumb, not on each progress
                // change.
                mDataBinding.baseVideoView.seekTo(seekBar.getProgress());
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.baseVideoView.getCurrentPosition(), "mm:ss"));
            }
        });

        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        });

        // The activity is the listener here; clicks on these two views are handled in
        // onClickCallback.
        mDataBinding.includeTitle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(int dataType, View v, int pos, List<VideoSplitBean> videoSplitBeans) {
        // Type 1 opens the picker to add a clip; type 2 acts on an existing clip at pos, chosen by
        // which view was clicked.
        switch (dataType) {
            case 1:
                // These static fields are set before ChooseAlbumActivity starts; its selection
                // comes back in onActivityResult under request code 100.
                ChooseAlbumActivity.sEnterType = 15;
                ChooseAlbumActivity.sHasPhotoType = false;
                ChooseAlbumActivity.hasPermission = true;
                ChooseAlbumActivity.sHasAgain = true;
                Intent intent = new Intent(mContext, ChooseAlbumActivity.class);
                startActivityForResult(intent, 100);
                break;
            case 2:
                if (v.getId() == R.id.ivVideoSplitImage) {
                    // The update loop is stopped before the index changes, then restarted for the
                    // new clip once playback starts.
                    stopTime();
                    mCurrentPlayPosition = pos;
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
                    mDataBinding.tvCurrentTime.setText("00:00");
                    mDataBinding.tvAllTime.setText(mVideoSplitBeanList.get(mCurrentPlayPosition).duration);
                    mDataBinding.baseVideoView.setVideoPath(mVideoSplitBeanList.get(mCurrentPlayPosition).path);
                    mDataBinding.baseVideoView.start();
                    startTime();
                } else if (v.getId() == R.id.ivVideoSplitChange) {
                    // Swapping needs at least two clips, and the last clip has no following clip
                    // to swap with.
                    if (mVideoSplitBeanList.size() <= 1) {
                        ToastUtils.showShort(R.string.least_two_video_hint);
                        return;
                    }
                    if (pos == (mVideoSplitBeanList.size() - 1)) {
                        ToastUtils.showShort(R.string.least_video_not_charge);
                        return;
                    }
                    // Moves the clip one step later, for example [A, B, C] with pos 0 becomes [B,
                    // A, C].
                    Collections.swap(mVideoSplitBeanList, pos, pos + 1);
                    mVideoSplitAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            String selectVideoPath = data.getStringExtra("selectVideoPath");
            // This text is stored as the clip's duration and shown as is in tvAllTime when the
            // clip is selected.
            String selectVideoTime = data.getStringExtra("selectVideoTime");
            mVideoSplitBeanList.add(new VideoSplitBean(selectVideoPath, selectVideoTime, false));
            mVideoSplitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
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
        // Merging needs at least two clips.
        if (mVideoSplitBeanList.size() == 1) {
            Toast.makeText(mContext, R.string.least_two, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> pathList = new ArrayList<>();
        for (VideoSplitBean videoSplitBean : mVideoSplitBeanList) {
            pathList.add(videoSplitBean.path);
        }

        // The dialog text is replaced on each progress callback, for example 45 gives the merge
        // label followed by "45%".
        showDialog(getString(R.string.video_merge) + "0%");
        // The shared editor is cast to VideoEditor to reach merge, which takes the paths in list
        // order.
        IVideoEditor videoEditor = VideoEditorHolder.EDITOR;
        IEditListener mergeListener = new IEditListener() {
            @Override
            public void onFailure(String errorMsg) {
                dismissDialog();
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(R.string.save_failure);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.video_merge) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                // The dialog closes and the merged file at path is copied to public storage.
                dismissDialog();
                FileP2pUtil.copyPrivateVideoToPublic(mContext, path);//复制到系统相册文件夹
            }
        };
        ((VideoEditor) videoEditor).merge(pathList, mergeListener);
    }

    private void startTime() {
        // post runs the task right away; the task then reschedules itself every 500 ms until
        // stopTime removes it.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // When the video is not playing, the task skips the updates but still reschedules
            // itself.
            if (mDataBinding.baseVideoView.isPlaying()) {
                mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(mDataBinding.baseVideoView.getCurrentPosition(), "mm:ss"));
                // The total length is read again from the current clip's file on every tick.
                DurationUtil.setDuration(mVideoSplitBeanList.get(mCurrentPlayPosition).path, "mm:ss", mDataBinding.tvAllTime);
                mDataBinding.seekBar.setProgress(mDataBinding.baseVideoView.getCurrentPosition());
            }
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };
}
