/*
 * End-to-end Robolectric tests of the photo flows launched from the home screen: the size tabs,
 * the album-or-shoot dialog, the album grid, the editor with background colours and clothes
 * stickers, and the compose screen that saves into MediaStore. Screens hand sizes, paths and flags
 * to each other through static fields on the activities. Several tests therefore set those fields
 * directly instead of navigating, and each next activity is built from the intent the previous one
 * recorded. addPhoto and writePhoto supply a small synthetic portrait.
 */
package flc.ast.activity;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.idle;
import static flc.ast.TestUtil.latestToast;
import static flc.ast.TestUtil.press;
import static flc.ast.TestUtil.resetFastClick;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.HomeActivity;
import flc.ast.TestMediaStore;
import ssyk.myxjj.tsxv.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoFlowTest {

    @Before
    public void setUp() {
        // FastClickUtil's static last-click time outlives earlier tests while the looper clock
        // restarts, so without this reset the first click could be dropped as too fast.
        resetFastClick();
        // Each test gets a fresh wrapped provider, so albumCount starts from an empty album.
        TestMediaStore.install();
        // The permissions are granted up front so the flows take their permitted branches; one
        // test later denies the images permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void sizesTabsThenAlbumOrShoot() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvIdPhoto));
        // start() first checks that the recorded intent targets the expected class, then builds
        // that activity from it.
        AllSizeActivity sizes = start(AllSizeActivity.class, shadowOf(home).getNextStartedActivity());
        TabLayout tabs = sizes.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // The selected tab's custom text has one colour and the others have another; selecting tab
        // 1 must swap the colours and move the pager to page 1.
        assertEquals(Color.parseColor("#7087FF"), tabText(tabs, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#B3BCD8"), tabText(tabs, 1).getCurrentTextColor());
        tabs.getTabAt(1).select();
        // Idling runs the work the selection queued on the main looper before the pager is
        // checked.
        idle();
        assertEquals(1, ((ViewPager) sizes.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Color.parseColor("#7087FF"), tabText(tabs, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#B3BCD8"), tabText(tabs, 0).getCurrentTextColor());

        // visibleList picks the fragment by the current page index, so it must run after the pager
        // has moved to page 1.
        View row = visibleList(sizes).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("身份证", ((TextView) row.findViewById(R.id.tvSizeName)).getText().toString());
        assertEquals("358x441px", ((TextView) row.findViewById(R.id.tvSizePx)).getText().toString());
        click(row);
        // Clicking a row copies that size into SelectPhotoActivity's static fields, which later
        // screens read.
        assertEquals(26, SelectPhotoActivity.selectPictureCyW);
        assertEquals(441, SelectPhotoActivity.selectPicturePixelH);

        // The row click opens a choose-source dialog, which is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tvAlbum));
        assertFalse(dialog.isShowing());
        // With permission granted, choosing the album sets the static permission flag and leaves
        // sModifyPhoto false; the later tests show that false sends the album's choice to
        // EditActivity.
        assertTrue(SelectPhotoActivity.sHasPermission);
        assertFalse(SelectPhotoActivity.sModifyPhoto);
        assertEquals(SelectPhotoActivity.class.getName(), shadowOf(sizes).getNextStartedActivity().getComponent().getClassName());

        // Clicking the same row reopens the dialog, and this time the shoot button starts
        // WaterMarkCameraActivity.
        click(row);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvShoot));
        assertEquals(WaterMarkCameraActivity.class.getName(), shadowOf(sizes).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumChecksOnePhotoThenOpensTheEditor() throws Exception {
        // The static fields are set by hand as the sizes screen would leave them.
        SelectPhotoActivity.sHasPermission = true;
        SelectPhotoActivity.sModifyPhoto = false;
        SelectPhotoActivity.selectPictureCyW = 25;
        // Two photos are added so the grid can show that only one stays checked.
        String first = addPhoto("a.png"), second = addPhoto("b.png");
        SelectPhotoActivity album = Robolectric.buildActivity(SelectPhotoActivity.class).setup().get();
        RecyclerView grid = album.findViewById(R.id.rvPhoto);
        // The grid fills from MediaStore off the main looper, so waitFor polls for up to 5 s; the
        // extra idle lets the rows be laid out before their holders are fetched.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        idle();
        click(album.findViewById(R.id.tvChoose));
        // Confirming with nothing checked only toasts the hint.
        assertEquals(album.getString(R.string.please_choose_photo_hint), latestToast());

        // Checking row 1 and then row 0 leaves only row 0 selected, so a new check clears the
        // previous one.
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelector).isSelected());
        assertFalse(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelector).isSelected());
        click(album.findViewById(R.id.tvChoose));
        assertEquals(EditActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        // Either file path is accepted, so the test does not depend on which photo the grid lists
        // first.
        assertTrue(EditActivity.editUrl.equals(first) || EditActivity.editUrl.equals(second));
        // The width set at the start reaches EditActivity's static field unchanged.
        assertEquals(25, EditActivity.editCyW);
    }

    @Test
    public void albumShowsTheEmptyAndNoPermissionPictures() {
        // With permission and an empty album, the empty-album picture is shown.
        SelectPhotoActivity.sHasPermission = true;
        SelectPhotoActivity album = Robolectric.buildActivity(SelectPhotoActivity.class).setup().get();
        ImageView empty = album.findViewById(R.id.ivEmpty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // getCreatedFromResId names the resource the drawable was loaded from.
        assertEquals(R.drawable.aawuzhaopian, shadowOf(empty.getDrawable()).getCreatedFromResId());

        Utils.init(RuntimeEnvironment.getApplication()); // utilcodex keeps an earlier test's application, which asks unseen
        // With the images permission denied, the home entry asks through utilcodex, which starts
        // its own UtilsTransActivity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvPhotoEdit));
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UtilsTransActivity asking = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        // The denial is delivered straight to the asking activity, since no system dialog answers
        // in this runner.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // Even after the denial an album is started, recorded on the application, and it shows the
        // no-permission picture.
        album = start(SelectPhotoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ImageView none = album.findViewById(R.id.ivEmpty);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.aawuquanxian, shadowOf(none.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void photoEditEntryReachesTheEditor() throws Exception {
        // One photo is added, so the grid has a single row.
        addPhoto("c.png");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvPhotoEdit));
        // This entry sets sModifyPhoto, which sends the album's choice to PhotoEditActivity
        // instead of EditActivity.
        assertTrue(SelectPhotoActivity.sModifyPhoto);
        SelectPhotoActivity album = start(SelectPhotoActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView grid = album.findViewById(R.id.rvPhoto);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        idle();
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        click(album.findViewById(R.id.tvChoose));
        assertEquals(PhotoEditActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editCutsOutRecoloursDressesAndGoesOn() throws Exception {
        // The inputs are set as the album would leave them; the photo is a synthetic portrait from
        // addPhoto.
        EditActivity.editUrl = addPhoto("portrait.png");
        EditActivity.editCyW = 25;
        EditActivity.editPixelH = 413;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        ImageView portrait = edit.findViewById(R.id.ivPortrait);
        // The photo loads in the background, and by the time it is shown the latest dialog must be
        // dismissed.
        waitFor(() -> portrait.getDrawable() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The labels show the static width with "mm" and the static height with "px".
        assertEquals("25mm", ((TextView) edit.findViewById(R.id.tvCyW)).getText().toString());
        assertEquals("413px", ((TextView) edit.findViewById(R.id.tvPixelH)).getText().toString());

        RecyclerView colours = edit.findViewById(R.id.rvBgColor);
        // Six background colours; choosing cell 1 and then cell 4 must leave the tick on cell 4
        // alone and paint the frame behind the photo in cell 4's colour.
        assertEquals(6, colours.getAdapter().getItemCount());
        click(colours.findViewHolderForAdapterPosition(1).itemView);
        click(colours.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(Color.parseColor("#AB1A17"), ((ColorDrawable) edit.findViewById(R.id.flPhoto).getBackground()).getColor());
        assertEquals(View.GONE, colours.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.VISIBLE, colours.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivSelected).getVisibility());

        // The clothes button reveals its list, and picking item 0 adds one sticker to the
        // StickerView.
        click(edit.findViewById(R.id.tvClothes));
        RecyclerView clothes = edit.findViewById(R.id.rvClothes);
        assertEquals(View.VISIBLE, clothes.getVisibility());
        click(clothes.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(1, ((StickerView) edit.findViewById(R.id.stickerView)).getBank().size());

        click(edit.findViewById(R.id.tvEditNext));
        // Advancing the looper clock lets delayed posts run; waitFor then covers work on other
        // threads until the next activity is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(ComposeTypeActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // The composed image is written to the static path that ComposeTypeActivity reads, and
        // that file must not be empty.
        assertTrue(new File(ComposeTypeActivity.sPhotoPath).length() > 0);
    }

    @Test
    public void unreadablePhotoShowsTheErrorThatGoesBack() {
        // A path that does not exist makes the load fail.
        EditActivity.editUrl = "/no/such/photo.png";
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Another dialog may be the latest first, so the wait holds until the latest one contains
        // btnClose.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnClose) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnClose));
        // Closing the error dialog finishes the editor.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void composeSavesTheSingleOrTheSheet() throws Exception {
        // The photo path is set directly, so the compose screen runs without going through the
        // editor.
        ComposeTypeActivity.sPhotoPath = writePhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), "id.png"));
        ComposeTypeActivity compose = Robolectric.buildActivity(ComposeTypeActivity.class).setup().get();
        // In the default format, save stores the single photo right away, giving one album row.
        click(compose.findViewById(R.id.tvSave));
        assertEquals(compose.getString(R.string.save_success), latestToast());
        assertEquals(1, albumCount());

        // The format button shows the sheet layout and marks itself selected.
        click(compose.findViewById(R.id.tvFormat));
        View sheet = compose.findViewById(R.id.llFormat);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertTrue(compose.findViewById(R.id.tvFormat).isSelected());
        // The reset leaves only toasts from the coming save to be read.
        ShadowToast.reset();
        // Unlike click, press does not idle the looper afterwards, so the next check sees the
        // state before the save's queued work has run.
        press(compose.findViewById(R.id.tvSave));
        assertNull(latestToast()); // told only once the sheet is in the album
        // Waits until the sheet adds the second row.
        waitFor(() -> albumCount() == 2);
        assertEquals(compose.getString(R.string.save_success), latestToast());
    }

    /**
     * Counts every image row in the provider, including any added by addPhoto.
     */
    private static int albumCount() {
        try (android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * This relies on the fragments being listed in page order and on each fragment's view being
     * the RecyclerView itself; otherwise the cast fails.
     */
    private static RecyclerView visibleList(AllSizeActivity sizes) {
        int page = ((ViewPager) sizes.findViewById(R.id.viewPager)).getCurrentItem();
        return (RecyclerView) sizes.getSupportFragmentManager().getFragments().get(page).getView();
    }

    /**
     * The tabs use custom views whose text sits in tabItemTextView.
     */
    private static TextView tabText(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tabItemTextView);
    }

    /**
     * The class assertion catches a flow that started a different screen before that screen is
     * built.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A portrait on a plain grey ground, added to MediaStore as the camera would; its file path. */
    private static String addPhoto(String name) throws Exception {
        // The row is inserted first, so the provider assigns it a Uri and a DATA path that the
        // bytes are then written to.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The PNG is written to the cache directory first, and its bytes are then streamed into
        // the provider's file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePhoto(file);
        try (java.io.OutputStream out = resolver.openOutputStream(uri)) {
            out.write(java.nio.file.Files.readAllBytes(file.toPath()));
        }
        // The DATA column gives the provider's own file path, which is what the grid hands on and
        // what EditActivity.editUrl is compared against.
        try (android.database.Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private static String writePhoto(File file) throws Exception {
        // A 50x70 grey bitmap with a flat block of a second colour over x 15 to 34 and y 10 to 69.
        Bitmap photo = Bitmap.createBitmap(50, 70, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        for (int x = 15; x < 35; x++) for (int y = 10; y < 70; y++) photo.setPixel(x, y, Color.rgb(200, 150, 120));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
