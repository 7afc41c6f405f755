/*
 * Robolectric tests of the video merge, sticker and subtitle screens. Each test sets the screen's
 * static sVideoPath to a copied sample clip using helpers from VideoToolsTest, builds the activity
 * and drives it with clicks. It then waits for the saved result to appear as a video in the album
 * and checks durations and sample sizes there. prepare feeds the VideoView's prepared listener a
 * MediaPlayer reporting a fixed size and duration. cell idles before fetching a row's holder, so
 * newly added items are bound first.
 */
package flc.ast.activity;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.idle;
import static flc.ast.TestUtil.latestToast;
import static flc.ast.TestUtil.resetFastClick;
import static flc.ast.TestUtil.waitFor;
import static flc.ast.activity.VideoToolsTest.albumVideoDurations;
import static flc.ast.activity.VideoToolsTest.albumVideos;
import static flc.ast.activity.VideoToolsTest.copy;
import static flc.ast.activity.VideoToolsTest.videoSamples;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import flc.ast.TestMediaStore;
import ssyk.myxjj.tsxv.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoOverlayMergeTest {

    @Before
    public void setUp() {
        resetFastClick();
        TestMediaStore.install();
    }

    @Test
    public void mergeAddsSwapsAndJoinsInRowOrder() throws Exception {
        VideoMergeActivity.sVideoPath = copy("clip4s.mp4").getPath();
        VideoMergeActivity merge = Robolectric.buildActivity(VideoMergeActivity.class).setup().get();
        RecyclerView row = merge.findViewById(R.id.rvVideo);
        assertEquals(2, row.getAdapter().getItemCount()); // the clip and the "add" cell
        click(merge.findViewById(R.id.ivSave));
        // Saving with a single clip only toasts.
        assertEquals(merge.getString(R.string.least_two), latestToast());
        click(cell(row, 0).findViewById(R.id.ivVideoSplitChange));
        // The swap button on the only clip toasts as well.
        assertEquals(merge.getString(R.string.least_two_video_hint), latestToast());

        // The add cell starts a picker for a result with request code 100 and sets the static
        // entry type the picker reads.
        click(cell(row, 1).findViewById(R.id.ivVideoSplitImage));
        ShadowActivity.IntentForResult pick = shadowOf(merge).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(15, ChooseAlbumActivity.sEnterType);
        String red = copy("clip1s.mp4").getPath();
        // The picker's result is delivered directly with the path and time extras; the red clip is
        // inserted before the add cell, giving 3 items.
        shadowOf(merge).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("selectVideoPath", red).putExtra("selectVideoTime", "00:01"));
        idle();
        assertEquals(3, row.getAdapter().getItemCount());
        // Swap on the last clip only toasts; swap on cell 0 exchanges it with the next one, which
        // moves the red clip to the front.
        click(cell(row, 1).findViewById(R.id.ivVideoSplitChange));
        assertEquals(merge.getString(R.string.least_video_not_charge), latestToast());
        click(cell(row, 0).findViewById(R.id.ivVideoSplitChange)); // the red clip comes first
        // Tapping cell 0's picture plays that clip in the VideoView.
        click(cell(row, 0).findViewById(R.id.ivVideoSplitImage));
        VideoView video = merge.findViewById(R.id.baseVideoView);
        assertEquals(red, shadowOf(video).getVideoPath());
        TextView total = merge.findViewById(R.id.tvAllTime);
        assertEquals(TimeUtils.millis2String(1000, "mm:ss"), total.getText().toString()); // the playing clip's
        // The player handed to the completion listener has a seekTo that does nothing, so a seek
        // made there needs no real source.
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer() {
            @Override
            public void seekTo(int msec) {
            }
        });
        // On completion, the current-time label is set to the total.
        assertEquals(total.getText(), ((TextView) merge.findViewById(R.id.tvCurrentTime)).getText());
        assertEquals(TimeUtils.millis2String(1000, "mm:ss"), total.getText().toString());

        click(merge.findViewById(R.id.ivSave));
        waitFor(() -> albumVideoDurations().length == 1);
        assertEquals(5000, albumVideoDurations()[0], 300); // the sum, with each clip's AAC padding
        // The output's first video sample has the same size as the red clip's first sample, which
        // shows the red clip was written first.
        assertEquals(videoSamples(red).get(0).getSize(), videoSamples(albumVideos()[0]).get(0).getSize());
    }

    @Test
    public void stickerGoesOverTheVideo() throws Exception {
        VideoStickerActivity.sVideoPath = copy("clip2s.mp4").getPath();
        VideoStickerActivity sticker = Robolectric.buildActivity(VideoStickerActivity.class).setup().get();
        // The 64x48 size is reported before any sticker is added.
        prepare(sticker.findViewById(R.id.baseVideoView));
        click(sticker.findViewById(R.id.ivSave));
        // Saving with no sticker only toasts the hint.
        assertEquals(sticker.getString(R.string.sticker_hint), latestToast());
        RecyclerView list = sticker.findViewById(R.id.rvSticker);
        // Nine stickers; picking item 2 adds exactly one to the StickerView.
        assertEquals(9, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(1, ((StickerView) sticker.findViewById(R.id.mStickerView)).getBank().size());
        click(sticker.findViewById(R.id.ivSave));
        // Saving runs in the background, so the test waits for the success toast.
        waitFor(() -> sticker.getString(R.string.save_success).equals(latestToast()));
        // The output keeps the clip's 2 s length to within 100 ms.
        assertEquals(2000, albumVideoDurations()[0], 100);
    }

    @Test
    public void subtitleShowsRecoloursAndSaves() throws Exception {
        VideoSubtitleActivity.sVideoPath = copy("clip2s.mp4").getPath();
        VideoSubtitleActivity subtitle = Robolectric.buildActivity(VideoSubtitleActivity.class).setup().get();
        prepare(subtitle.findViewById(R.id.baseVideoView));
        TextStickerView text = subtitle.findViewById(R.id.tvSubtitle);
        // Confirming with an empty field sets three spaces, and the text view stays visible.
        click(subtitle.findViewById(R.id.ivFontConfirm));
        assertEquals("   ", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        ((EditText) subtitle.findViewById(R.id.etContent)).setText("你好");
        click(subtitle.findViewById(R.id.ivFontConfirm));
        assertEquals("你好", text.getText().toString());

        RecyclerView colours = subtitle.findViewById(R.id.rvColor);
        assertEquals(12, colours.getAdapter().getItemCount());
        // Colour 0 starts ticked; picking cell 3 moves the tick and recolours the text.
        assertEquals(View.VISIBLE, cell(colours, 0).findViewById(R.id.ivSelected).getVisibility());
        click(cell(colours, 3));
        assertEquals(Color.parseColor("#FFC055"), text.getCurrentTextColor());
        assertEquals(View.GONE, cell(colours, 0).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.VISIBLE, cell(colours, 3).findViewById(R.id.ivSelected).getVisibility());

        click(subtitle.findViewById(R.id.ivSave));
        waitFor(() -> subtitle.getString(R.string.save_success).equals(latestToast()));
        // Exactly one video is saved to the album.
        assertEquals(1, albumVideoDurations().length);
    }

    /** The player reports the 64x48 test video's size, as it does once prepared. */
    private static void prepare(VideoView video) {
        // The overridden getters answer as a prepared 2 s player at position 0 would.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 64;
            }

            @Override
            public int getVideoHeight() {
                return 48;
            }

            @Override
            public int getDuration() {
                return 2000;
            }

            @Override
            public int getCurrentPosition() {
                return 0;
            }
        });
    }

    /**
     * Pending adapter updates must be bound first, or findViewHolderForAdapterPosition returns
     * null and itemView throws.
     */
    private static View cell(RecyclerView row, int position) {
        idle();
        return row.findViewHolderForAdapterPosition(position).itemView;
    }
}
