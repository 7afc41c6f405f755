/*
 * Exercises the watermark camera screen under Robolectric. Each test opens the activity with
 * camera and audio permission, clicks its controls, and checks flash, facing, the style dialog,
 * the location labels and the composed photo. The location tests give the shadow LocationManager a
 * last fix and answer geocoding through FixedGeocoder, whose static list and latch are shared
 * across tests. returnFromSettings performs the settings round trip that starts the lookup. The
 * photo test reaches CameraView's listeners by reflection to hand them a JPEG, then follows the
 * result into PicPreviewActivity.
 */
package flc.ast.activity;

import static flc.ast.TestUtil.idle;
import static flc.ast.TestUtil.latestToast;
import static flc.ast.TestUtil.resetFastClick;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import flc.ast.TestMediaStore;
import flc.ast.TestUtil;
import ssyk.myxjj.tsxv.R;

/**
 * Native graphics mode gives bitmaps real pixels, which the JPEG encoding and pixel reads in the
 * shoot test need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterMarkCameraActivityTest {
    /**
     * Kept so a test can drive the lifecycle past resume, as closingTheScreenStopsTheLocation
     * does.
     */
    private ActivityController<WaterMarkCameraActivity> controller;
    private WaterMarkCameraActivity activity;
    private CameraView camera;

    @Before
    public void open() {
        resetFastClick();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup, so the screen opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(WaterMarkCameraActivity.class).setup();
        activity = controller.get();
        camera = activity.findViewById(R.id.cameraView);
    }

    @Test
    public void opensWithNoWatermarkAndTodaysTexts() {
        // All four watermark layouts start hidden.
        for (int id : new int[]{R.id.llMark1, R.id.llMark2, R.id.llMark3, R.id.llMark4}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // the weekday is one character in 「」: "周一" loses its 周
        String weekday = "日一二三四五六".substring(Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_WEEK) - 1).substring(0, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the seven
        // characters. For example, Wednesday is 4 and picks 三.
        assertTrue(text(R.id.tvDate2).endsWith("「" + weekday + "」"));
        // Five characters is the length of an hours-and-minutes text such as 09:30.
        assertEquals(5, text(R.id.tvTime1).length());
    }

    @Test
    public void flashTogglesAndCameraSwitches() {
        // The first click turns the torch on and selects the button. The second click turns flash
        // off and deselects it.
        click(R.id.ivLight);
        assertEquals(Flash.TORCH, camera.getFlash());
        assertTrue(activity.findViewById(R.id.ivLight).isSelected());
        click(R.id.ivLight);
        assertEquals(Flash.OFF, camera.getFlash());
        assertFalse(activity.findViewById(R.id.ivLight).isSelected());

        Facing before = camera.getFacing();
        // Switching must flip whichever facing the camera had.
        click(R.id.tvReversal);
        assertEquals(before == Facing.BACK ? Facing.FRONT : Facing.BACK, camera.getFacing());
    }

    @Test
    public void styleDialogHighlightsThenConfirmsOrClears() {
        click(R.id.tvWaterMark);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking a style in the dialog does not yet show that mark on the screen. Only confirm
        // does.
        dialog.findViewById(R.id.llStyle2).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llMark2).getVisibility());
        dialog.findViewById(R.id.ivConfirm).performClick();
        // Lets the dismissal and the visibility changes run on the main looper.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llMark2).getVisibility());
        // Only the chosen style's mark is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.llMark1).getVisibility());

        click(R.id.tvWaterMark);
        dialog = ShadowDialog.getLatestDialog();
        // the current style is highlighted when the dialog opens
        assertEquals(shadowOf(dialog.findViewById(R.id.llStyle2).getBackground()).getCreatedFromResId(),
                R.drawable.shape_gray_bg_color_sel);
        // Clearing hides the mark that was shown.
        dialog.findViewById(R.id.ivClear).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.llMark2).getVisibility());
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void locationFillsTheLabelsAfterSettings() {
        // The fix and the address are in place before the lookup starts.
        knownPlace();
        String before = text(R.id.tvLocation1);
        returnFromSettings();
        // The lookup finishes off the main thread, so waitFor polls until the label changes.
        waitFor(() -> !text(R.id.tvLocation1).equals(before));
        // The label joins the admin area, locality and sub-locality: 北京市 + 北京市 + 东城区.
        assertEquals("北京市北京市东城区", text(R.id.tvLocation3));
        assertEquals("北京市北京市东城区", text(R.id.tvLocation4));
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void closingTheScreenStopsTheLocation() throws Exception {
        knownPlace();
        String before = text(R.id.tvLocation1);
        // The default zero-count latch lets lookups return at once. This one blocks
        // getFromLocation until it is released, so the screen can close while the lookup is
        // pending.
        FixedGeocoder.sHeld = new CountDownLatch(1);
        returnFromSettings(); // starts the location, whose place is held back
        // Takes the activity through pause, stop and destroy while the lookup is still waiting.
        controller.pause().stop().destroy();
        FixedGeocoder.sHeld.countDown(); // the place is found after the screen has closed
        // Gives the worker time to return and post its result, and idle then runs anything it
        // posted.
        Thread.sleep(200);
        idle();
        assertEquals(before, text(R.id.tvLocation1)); // the closed screen is no longer told
    }

    /** The device's last fix is in Beijing's 东城区. */
    private void knownPlace() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The shadow records this as the device's last known fix.
        shadowOf(manager).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        // FixedGeocoder returns this single address for any coordinates.
        FixedGeocoder.sAddresses = Collections.singletonList(address);
    }

    @Test
    public void locationFailureLeavesTheLabels() throws Exception {
        String before = text(R.id.tvLocation1);
        // No fix is set and the geocoder is not shadowed here, so the lookup fails.
        returnFromSettings();
        Thread.sleep(200);
        idle();
        assertEquals(before, text(R.id.tvLocation1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shootComposesTheWatermarkAndOpensThePreview() throws Exception {
        click(R.id.tvWaterMark);
        ShadowDialog.getLatestDialog().findViewById(R.id.llStyle1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        idle();

        // A 60 by 80 solid green bitmap, JPEG-encoded at quality 90, is the picture handed to the
        // listeners.
        Bitmap shot = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Calls each listener the CameraView holds, as a capture would.
        for (CameraListener listener : listeners()) listener.onPictureTaken(picture(jpeg.toByteArray()));
        View image = activity.findViewById(R.id.ivImage);
        // The shot appears in ivImage while the watermark is composed. The 600 ms advance then
        // lets the delayed preview launch run.
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PicPreviewActivity.class.getName(), next.getComponent().getClassName());
        Bitmap composed = PicPreviewActivity.sBitmap;
        View frame = activity.findViewById(R.id.flCamera);
        // The composed bitmap is as wide as the camera frame, not the 60 px shot, so the shot was
        // scaled to the frame.
        assertEquals(frame.getWidth(), composed.getWidth());
        View mark = activity.findViewById(R.id.llMark1);
        // the shot under the watermark: green away from the mark, darkened under it
        int corner = composed.getPixel(composed.getWidth() - 2, 2);
        // A top-right pixel away from the mark stays green. The bounds of green above 200 and red
        // below 60 allow for JPEG error.
        assertTrue(Color.green(corner) > 200 && Color.red(corner) < 60);
        // A pixel just inside the mark's bottom-left corner. Green below 180 shows the mark was
        // drawn over the shot.
        int underMark = composed.getPixel(mark.getLeft() + 2, mark.getBottom() - 2);
        assertTrue(Color.green(underMark) < 180);
        // The captured image is hidden again once composing is done.
        assertEquals(View.GONE, image.getVisibility());

        // The album is installed here, just before saving, since this class's setup does not
        // install it.
        TestMediaStore.install();
        // The preview is built from the captured intent and shows the bitmap left in
        // PicPreviewActivity.sBitmap.
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, next).setup().get();
        preview.findViewById(R.id.tvSave).performClick();
        idle();
        assertEquals(preview.getString(R.string.save_success), latestToast());
    }

    /** Geocoder's answer for any place. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Returned for every lookup. It is static, so a value set by knownPlace stays for later
         * tests.
         */
        static List<Address> sAddresses;
        /**
         * A zero count lets lookups pass at once. A test may replace it to hold lookups back.
         */
        static CountDownLatch sHeld = new CountDownLatch(0);

        /**
         * Waits for the latch for at most 5 s. The await result is ignored, so the list is
         * returned even after a timeout.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws InterruptedException {
            sHeld.await(5, TimeUnit.SECONDS);
            return sAddresses;
        }
    }

    /**
     * The screen sends the user to system settings and starts locating when that screen returns.
     * The tests above see the labels change only after this round trip.
     */
    private void returnFromSettings() {
        // Granted only now, so the return from settings finds location allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(R.id.tvLocation1);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        // A cancelled result with no data, as pressing back in settings gives.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
    }

    @SuppressWarnings("unchecked")
    private List<CameraListener> listeners() throws Exception {
        // CameraView keeps its listeners in a private field. Reading that field lets the test
        // reach them without a camera.
        Field field = CameraView.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        return (List<CameraListener>) field.get(camera);
    }

    private static PictureResult picture(byte[] jpeg) throws Exception {
        // PictureResult and its Stub have non-public constructors, so both are created by
        // reflection.
        Constructor<PictureResult.Stub> stubConstructor = PictureResult.Stub.class.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        PictureResult.Stub stub = stubConstructor.newInstance();
        stub.data = jpeg;
        // The size and format match the 60 by 80 JPEG built in the shoot test.
        stub.size = new Size(60, 80);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        Constructor<PictureResult> constructor = PictureResult.class.getDeclaredConstructor(PictureResult.Stub.class);
        constructor.setAccessible(true);
        return constructor.newInstance(stub);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        TestUtil.click(activity.findViewById(id));
    }
}
