/*
 * Robolectric tests of PhotoEditActivity, each opened the way the app opens it. openPhoto writes a
 * 40x20 PNG, calls PhotoEditActivity.start from a home activity and builds the editor from the
 * recorded intent. Tests click tool views, then compare getMainBit, the committed bitmap, with
 * shown(), the bitmap the image view displays. A tool's preview differs from the committed bitmap
 * until tvApply, while tvCancel puts the committed one back. The pixel checks rely on the known
 * halves: red for x 0 to 19 and blue for x 20 to 39.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestUtil.idle;
import static flc.ast.TestUtil.latestToast;
import static flc.ast.TestUtil.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.stark.imgedit.view.CenterSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.HomeActivity;
import flc.ast.TestMediaStore;
import ssyk.myxjj.tsxv.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditActivityTest {
    /**
     * Rebuilt before every test by openPhoto.
     */
    private PhotoEditActivity activity;

    /** Opens the editor as the app does, on a 40x20 photo: left half red, right half blue. */
    @Before
    public void openPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) photo.setPixel(x, y, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PhotoEditActivity.start(home, file.getPath());
        Intent started = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(PhotoEditActivity.class, started).setup().get();
        // Runs what opening the editor queued on the main looper before any test reads its state.
        idle();
    }

    @Test
    public void opensThePhotoFitted() {
        assertEquals(40, activity.getMainBit().getWidth());
        RectF rect = activity.mImgView.getBitmapRect();
        // Fitting keeps the 40/20 = 2 aspect ratio, and at least one side fills the view.
        assertEquals(2f, rect.width() / rect.height(), 0.01f);
        assertTrue(rect.width() == activity.mImgView.getWidth() || rect.height() == activity.mImgView.getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFunc).getVisibility());
    }

    @Test
    public void filterPreviewsThenApplyOrCancel() {
        Bitmap original = activity.getMainBit();
        click(R.id.tvFilter);
        // The filter button sets mode to 2 and fills the list with 12 filters; tapping item 3
        // replaces only the shown bitmap.
        assertEquals(2, activity.mode);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(12, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // performClick is not followed by idle here, and the preview may be built off the main
        // looper, so waitFor polls for it.
        waitFor(() -> shown() != original);
        assertNotEquals(original.getPixel(5, 5), shown().getPixel(5, 5));
        click(R.id.tvCancel);
        // Cancel restores the same original object, both as the committed bitmap and as the shown
        // one.
        assertSame(original, activity.getMainBit());
        assertSame(original, shown());

        click(R.id.tvFilter);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> shown() != original);
        click(R.id.tvApply);
        // Apply commits the previewed filter and sets mode back to 0.
        assertEquals(Color.CYAN, activity.getMainBit().getPixel(5, 5)); // negative of red
        assertEquals(0, activity.mode);

        // a later edit stays when the filters are opened again and applied with none chosen
        click(R.id.tvRotate);
        // Rotating left turns the 40x20 bitmap into 20x40, so a width of 20 marks the rotation as
        // committed.
        click(R.id.rotateLeft);
        click(R.id.tvApply);
        waitFor(() -> activity.getMainBit().getWidth() == 20);
        Bitmap rotated = activity.getMainBit();
        click(R.id.tvFilter);
        click(R.id.tvApply);
        // Opening the filters and applying with none chosen keeps the rotated object in place.
        assertSame(rotated, activity.getMainBit());
    }

    @Test
    public void cropToSquare() {
        click(R.id.tvCrop);
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Crop item 1 sets a square box.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        RectF box = activity.mCropView.getCropRect();
        // Allows half a pixel for float rounding.
        assertEquals(box.width(), box.height(), 0.5f);
        click(R.id.tvApply);
        // The crop is applied asynchronously; the 20-pixel height bounds the square at 20x20.
        waitFor(() -> activity.getMainBit().getWidth() != 40);
        assertEquals(20, activity.getMainBit().getWidth());
        assertEquals(20, activity.getMainBit().getHeight());
        // the centred square takes the middle: red on its left, blue on its right
        assertEquals(Color.RED, activity.getMainBit().getPixel(2, 10));
        assertEquals(Color.BLUE, activity.getMainBit().getPixel(17, 10));
    }

    @Test
    public void rotateSwapsSidesAndFlipMirrors() {
        Bitmap original = activity.getMainBit();
        click(R.id.tvRotate);
        for (int i = 0; i < 4; i++) click(R.id.rotateRight); // 360 wraps to 0
        click(R.id.tvApply); // nothing changed: just returns
        // With a net angle of 0 no new bitmap is made, so the original object stays.
        assertSame(original, activity.getMainBit());
        assertEquals(0, activity.mode);

        click(R.id.tvRotate);
        click(R.id.rotateLeft); // from 0 to -90
        click(R.id.tvApply);
        waitFor(() -> activity.getMainBit() != original);
        // The quarter turn swaps the sides: 40x20 becomes 20x40.
        assertEquals(20, activity.getMainBit().getWidth());
        assertEquals(40, activity.getMainBit().getHeight());
        // a quarter turn anticlockwise puts the right (blue) half on top
        assertEquals(Color.BLUE, activity.getMainBit().getPixel(10, 5));

        Bitmap rotated = activity.getMainBit();
        click(R.id.tvRotate);
        // A vertical flip of the rotated image moves the red half, which was at the bottom, up to
        // the sampled top point.
        click(R.id.flipVertical);
        click(R.id.tvApply);
        waitFor(() -> activity.getMainBit() != rotated);
        assertEquals(Color.RED, activity.getMainBit().getPixel(10, 5));
    }

    @Test
    public void colorTuneBrightensAndKeepsOnApply() {
        Bitmap original = activity.getMainBit();
        click(R.id.tvColorTune);
        // The colour-tune button sets mode to 8.
        assertEquals(8, activity.mode);
        CenterSeekBar brightness = activity.findViewById(R.id.sbBrightness);
        brightness.listener.onProgressChanged(brightness.getMinProgress()); // value 0: black
        assertEquals(Color.BLACK, shown().getPixel(5, 5));
        brightness.listener.onProgressChanged(brightness.getMaxProgress()); // value 2: doubled
        // The blue channel, already 255, stays at 255 when doubled because it clamps.
        assertTrue(Color.blue(shown().getPixel(35, 5)) == 255);
        click(R.id.tvApply);
        // Apply commits the tuned preview object itself, which is a new bitmap and not the
        // original.
        assertNotSame(original, activity.getMainBit());
        assertSame(shown(), activity.getMainBit());
    }

    @Test
    public void savePutsThePhotoInTheAlbum() {
        // openPhoto does not install the wrapping provider, so it is installed here to narrow a
        // wildcard MIME type from the save; the stored type is checked below.
        TestMediaStore.install();
        click(R.id.tvSave);
        assertEquals(activity.getString(R.string.save_success), latestToast());
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("image/png", cursor.getString(0));
        }
    }

    /**
     * This assumes the image view holds a BitmapDrawable; otherwise the cast fails.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) activity.mImgView.getDrawable()).getBitmap();
    }

    /**
     * Unlike TestUtil.click, there is no wait past the fast-click guard; only the main looper is
     * idled, so work on other threads still needs waitFor.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
