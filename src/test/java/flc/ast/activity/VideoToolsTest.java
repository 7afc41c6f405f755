/*
 * Drives the video tool screens under Robolectric. Each test puts real MP4 clips from the test
 * resources into the app's files or into the MediaStore album, opens an activity, clicks its
 * controls, and then checks the toasts, the video view's path and what the album holds. The static
 * helpers read the album back through the content resolver, and mp4parser reads output files to
 * check their samples and the track matrix. setUp runs before each test and installs the album
 * that addVideo and albumVideos use.
 */
package flc.ast.activity;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.idle;
import static flc.ast.TestUtil.latestToast;
import static flc.ast.TestUtil.resetFastClick;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.support.Matrix;
import org.mp4parser.tools.Path;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import flc.ast.HomeActivity;
import flc.ast.TestMediaStore;
import ssyk.myxjj.tsxv.R;
import stark.common.basic.utils.MediaUtil;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    @Before
    public void setUp() {
        // Runs first in every test, so click state left by the previous test does not affect this
        // one's clicks.
        resetFastClick();
        // Installs the MediaStore provider that addVideo inserts into and albumVideos queries. The
        // zero-length album assertions below need it to start empty.
        TestMediaStore.install();
        // Granted up front, so the album and tool screens do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** A short real MP4 from the test resources, in MediaStore as a recorded video is; its path. */
    public static String addVideo(String name) throws Exception {
        // The resource is copied to a real file first, so its duration can be read from a path
        // before the row exists.
        File video = copy(name);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // The stored duration is what the album grid shows: 00:04 for clip4s.mp4 in
        // launcherPicksAVideoForEachTool.
        values.put(MediaStore.Video.VideoColumns.DURATION, MediaUtil.getDuration(video.getPath()));
        android.net.Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The bytes go through the provider, so the video lives where MediaStore placed it, not at
        // the copy's path.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            out.write(Files.readAllBytes(video.toPath()));
        }
        // Reads back the DATA column, which is the path the album returns to the tools. Tests
        // compare picked paths with it.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** A test video copied into the app's files. */
    public static File copy(String name) throws Exception {
        // An existing file of the same name is overwritten, so repeated calls give the same path
        // with fresh content.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The lookup is absolute under /video. An unknown name gives a null stream, and Files.copy
        // then throws.
        try (InputStream in = VideoToolsTest.class.getResourceAsStream("/video/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** The paths of the videos in the album. */
    public static String[] albumVideos() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The array is sized from getCount and filled in cursor order, so an empty album gives
            // a zero-length array.
            String[] paths = new String[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) paths[i] = cursor.getString(0);
            return paths;
        }
    }

    /** The durations (ms) of the videos in the album. */
    public static long[] albumVideoDurations() {
        // Each duration is read from the file at its stored path, not from the DURATION column, so
        // it measures the video actually written.
        return Arrays.stream(albumVideos()).mapToLong(MediaUtil::getDuration).toArray();
    }

    @Test
    public void launcherPicksAVideoForEachTool() throws Exception {
        String path = addVideo("clip4s.mp4");
        // setup runs create, start and resume, so the home screen's views can be clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvVideoClips));
        // Each tool entry asks the album for a result. This captures that request, so its intent
        // can start the album and the home screen can later be answered.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        ChooseAlbumActivity album = Robolectric.buildActivity(ChooseAlbumActivity.class, pick.intent).setup().get();
        RecyclerView grid = album.findViewById(R.id.rvPhoto);
        // The album loads asynchronously. waitFor polls until the single inserted video is listed,
        // and idle then lets the row bind.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        idle();
        // 4000 ms formatted as minutes and seconds gives 00:04.
        assertEquals("00:04", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDuration)).getText().toString());
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Intent picked = shadowOf(album).getResultIntent();
        // The album returns the path in selectVideoPath and the formatted length in
        // selectVideoTime.
        assertEquals(path, picked.getStringExtra("selectVideoPath"));
        assertEquals("00:04", picked.getStringExtra("selectVideoTime"));

        // The two arrays pair by index: entry i must start tool i.
        int[] entries = {R.id.tvVideoClips, R.id.tvVideoBackPlay, R.id.tvVideoRotate, R.id.tvVideoPreview,
                R.id.tvVideoMerge, R.id.tvVideoSticker, R.id.tvVideoSubtitle};
        Class<?>[] tools = {VideoClipsActivity.class, VideoBackPlayActivity.class, VideoRotateActivity.class, VideoPreviewActivity.class,
                VideoMergeActivity.class, VideoStickerActivity.class, VideoSubtitleActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The first entry was already clicked and its request captured above, so only later
            // entries click and capture a new one.
            if (i > 0) {
                click(home.findViewById(entries[i]));
                pick = shadowOf(home).getNextStartedActivityForResult();
            }
            // Every request is answered with the same picked intent, as if the same video were
            // chosen each time.
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, picked);
            assertEquals(tools[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // After the loop, these tools' static path fields hold the picked path.
        assertEquals(path, VideoClipsActivity.sVideoPath);
        assertEquals(path, VideoPreviewActivity.sVideoPath);
        assertEquals(path, VideoSubtitleActivity.sVideoPath);
    }

    @Test
    public void previewPlaysPausesAndSaves() throws Exception {
        // The preview reads its source from the static field, so the field is set before the
        // activity is built.
        VideoPreviewActivity.sVideoPath = copy("clip4s.mp4").getPath();
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        VideoView video = preview.findViewById(R.id.baseVideoView);
        assertEquals("00:04", ((TextView) preview.findViewById(R.id.tvAllTime)).getText().toString());
        // The first click on the play button starts playback and the second pauses it.
        click(preview.findViewById(R.id.ivPlay));
        assertTrue(video.isPlaying());
        click(preview.findViewById(R.id.ivPlay));
        assertTrue(!video.isPlaying());
        // Saving writes the clip to the album. The 100 ms tolerance below allows for the measured
        // length of the 4 s source.
        click(preview.findViewById(R.id.ivSave));
        assertEquals(preview.getString(R.string.save_success), latestToast());
        assertEquals(4000, albumVideoDurations()[0], 100);
    }

    @Test
    public void trimCutsTheChosenRange() throws Exception {
        VideoClipsActivity.sVideoPath = copy("clip4s.mp4").getPath();
        VideoClipsActivity clips = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        // Saving before any handle has moved is refused with the hint.
        click(clips.findViewById(R.id.ivSave));
        assertEquals(clips.getString(R.string.move_clips_hint), latestToast());

        View track = clips.findViewById(R.id.clipTrackView);
        drag(track, 0.25f, 0.25f); // left handle to 1 s
        drag(track, 0.75f, 0.75f); // right handle to 3 s
        click(clips.findViewById(R.id.ivSave));
        // The trim finishes off the main thread, so waitFor polls until the success toast appears.
        waitFor(() -> clips.getString(R.string.save_success).equals(latestToast()));
        // frames are the source's video samples and cut are those of the album's only video.
        List<Sample> frames = videoSamples(VideoClipsActivity.sVideoPath), cut = videoSamples(albumVideos()[0]);
        assertEquals(20, cut.size()); // 10 frames a second, every one a key frame
        // At 10 frames a second, the cut's first sample must match source sample 10, the frame at
        // 1 s, byte for byte.
        assertEquals(frames.get(10).asByteBuffer(), cut.get(0).asByteBuffer());
    }

    @Test
    public void trimFailureShowsTheFailureToast() {
        // No file exists at this path, so the trim fails.
        VideoClipsActivity.sVideoPath = "/no/such/video.mp4";
        VideoClipsActivity clips = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        // Calls the slider callback directly instead of dragging, so a range counts as chosen and
        // saving goes on to the trim.
        clips.clipRightSliderChange(0, 0, 1000, 1000, 4000);
        click(clips.findViewById(R.id.ivSave));
        waitFor(() -> clips.getString(R.string.video_save_failure).equals(latestToast()));
    }

    @Test
    public void reverseIsMadeOnceAndSaved() throws Exception {
        VideoBackPlayActivity.sVideoPath = copy("clip2s.mp4").getPath();
        VideoBackPlayActivity back = Robolectric.buildActivity(VideoBackPlayActivity.class).setup().get();
        VideoView video = back.findViewById(R.id.videoView);
        click(back.findViewById(R.id.tvNormal)); // plays with the pause icon and the running time
        assertEquals(R.drawable.aazant, shadowOf(((ImageView) back.findViewById(R.id.ivPlay)).getDrawable()).getCreatedFromResId());
        // Seeks to 1.5 s and advances the main looper by 500 ms so the time label updates. 1500 ms
        // formats as 00:01.
        video.seekTo(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(TimeUtils.millis2String(1500, "mm:ss"), ((TextView) back.findViewById(R.id.tvCurrentTime)).getText().toString());
        // The reversed file is written off the main thread. The video view switching away from the
        // source path marks it done.
        click(back.findViewById(R.id.tvBackPlay));
        waitFor(() -> !VideoBackPlayActivity.sVideoPath.equals(shadowOf(video).getVideoPath()));
        String reversed = shadowOf(video).getVideoPath();
        assertTrue(video.isPlaying());
        click(back.findViewById(R.id.tvNormal));
        // Normal playback switches back to the source file.
        assertEquals(VideoBackPlayActivity.sVideoPath, shadowOf(video).getVideoPath());
        click(back.findViewById(R.id.tvBackPlay));
        assertEquals(reversed, shadowOf(video).getVideoPath()); // reused, not made again
        click(back.findViewById(R.id.ivSave));
        assertEquals(back.getString(R.string.save_success), latestToast());
        // Exactly one video reaches the album.
        assertEquals(1, albumVideoDurations().length);
    }

    @Test
    public void failedReverseIsToldAndNotSaved() {
        VideoBackPlayActivity.sVideoPath = "/no/such/video.mp4";
        VideoBackPlayActivity back = Robolectric.buildActivity(VideoBackPlayActivity.class).setup().get();
        click(back.findViewById(R.id.tvBackPlay));
        waitFor(() -> back.getString(R.string.ve_video_reverse_fail_tip).equals(latestToast()));
        // Clears the recorded toasts so the null check below sees only what saving shows.
        ShadowToast.reset();
        click(back.findViewById(R.id.ivSave));
        // With no reversed file, saving shows no toast and adds nothing to the album.
        assertNull(latestToast());
        assertEquals(0, albumVideoDurations().length);
    }

    @Test
    public void rotateTurnsFromTheLastResult() throws Exception {
        String original = copy("clip2s.mp4").getPath();
        VideoRotateActivity.sVideoPath = original;
        VideoRotateActivity rotate = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        // Saving before any rotation only shows the hint and writes nothing.
        click(rotate.findViewById(R.id.ivSave));
        assertEquals(rotate.getString(R.string.not_modify_rotate_hint), latestToast());
        assertEquals(0, albumVideos().length);
        click(rotate.findViewById(R.id.ivRotate));
        // Each rotation writes a new file and replaces the static path, so a changed path marks it
        // done.
        waitFor(() -> !original.equals(VideoRotateActivity.sVideoPath));
        String once = VideoRotateActivity.sVideoPath;
        // The rotation lives in the video track header's matrix: 90 degrees after one turn.
        assertEquals(Matrix.ROTATE_90, videoMatrix(once));
        assertEquals(once, shadowOf((VideoView) rotate.findViewById(R.id.baseVideoView)).getVideoPath());
        // The second turn starts from the rotated file, so 90 plus 90 gives 180 rather than 90
        // again.
        click(rotate.findViewById(R.id.ivRotate));
        waitFor(() -> !once.equals(VideoRotateActivity.sVideoPath));
        assertEquals(Matrix.ROTATE_180, videoMatrix(VideoRotateActivity.sVideoPath));
        click(rotate.findViewById(R.id.ivSave));
        // The saved album file keeps the 180 degree matrix.
        assertEquals(Matrix.ROTATE_180, videoMatrix(albumVideos()[0]));
    }

    /** The samples of the video track of an MP4 file. */
    public static List<Sample> videoSamples(String path) throws Exception {
        // MovieCreator parses the whole file. The first track whose handler is vide is taken as
        // the video track.
        for (Track track : MovieCreator.build(path).getTracks()) {
            if ("vide".equals(track.getHandler())) return track.getSamples();
        }
        throw new AssertionError("no video track");
    }

    /**
     * Walks every track header under moov/trak/tkhd. Audio track headers have zero width, so the
     * first header with a positive width is the video's.
     */
    private static Matrix videoMatrix(String path) throws Exception {
        try (IsoFile file = new IsoFile(path)) {
            for (TrackHeaderBox header : Path.<TrackHeaderBox>getPaths(file, "moov/trak/tkhd")) {
                if (header.getWidth() > 0) return header.getMatrix();
            }
        }
        throw new AssertionError("no video track");
    }

    /**
     * Sends one down and one up event at 10 px from the top, at fractions of the view's width,
     * with no move events. With from equal to to, this is a tap at that point.
     */
    private static void drag(View view, float from, float to) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() * to, 10, 0));
        // A zero width would put every touch at x 0, so the view must have been laid out for the
        // drag to mean anything.
        assertNotEquals(0, view.getWidth());
    }
}
