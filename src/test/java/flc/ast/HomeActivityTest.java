/*
 * Robolectric tests of the launcher screen. The first launches it, walks the content view
 * collecting the text of every TextView, and checks that three entry labels are among them. It
 * then measures, lays out and draws the view into a 720x1280 bitmap and writes that as
 * target/launcher.png. Native graphics mode lets that drawing produce real pixels. The second test
 * inflates the home layout by hand and checks that data binding wraps that exact root.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import flc.ast.databinding.ActivityHomeBinding;

/** The start command: shows the launcher, prints its texts and writes target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    @Test
    public void showsEveryEntry() throws Exception {
        // setup() drives the activity through create, start and resume, so its layout is in place
        // before the tree is read.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        List<String> texts = new ArrayList<>();
        // The walk is depth-first, so the texts come out in layout order.
        collectTexts(root, texts);
        System.out.println("Launcher shows: " + texts);
        assertTrue(texts.contains("证件照"));
        assertTrue(texts.contains("图片编辑"));
        assertTrue(texts.contains("视频字幕"));

        // The view is measured and laid out explicitly at exactly the bitmap's size so the drawing
        // fills it; a view left at zero size draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test process's working directory, and
        // FileOutputStream throws if target does not exist there.
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher screen saved to " + png.getAbsolutePath());
    }

    @Test
    public void bindReturnsTheMappedBinding() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no parent this is a fresh tree, separate from the one the activity already shows.
        View root = activity.getLayoutInflater().inflate(ssyk.myxjj.tsxv.R.layout.activity_home, null);
        // bind() returns the binding already attached to this root, or creates one; either way it
        // must wrap this exact view.
        ActivityHomeBinding binding = DataBindingUtil.bind(root);
        assertTrue(binding.getRoot() == root);
        // tvIdPhoto being a direct child of this root shows that the binding's fields point into
        // the inflated tree.
        assertTrue(binding.tvIdPhoto.getParent() == root);
    }

    /**
     * A TextView subclass is recorded and not descended into, ViewGroups are recursed, and any
     * other view is skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
