/*
 * Checks under Robolectric that view clicks and adapter item clicks on a HomeActivity subclass
 * reach its two callback methods. The test clicks tvIdPhoto twice, then clicks one row of a
 * RecyclerView whose adapter reports item clicks to the activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAcTest {

    /**
     * Robolectric creates this activity by reflection, so the class must be public and static with
     * a no-argument constructor.
     */
    public static class RecordingAc extends HomeActivity {
        final List<View> clicks = new ArrayList<>();
        final List<Integer> itemClicks = new ArrayList<>();

        @Override
        public void onClickCallback(View v) {
            clicks.add(v);
        }

        @Override
        protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            itemClicks.add(position);
        }
    }

    @Test
    public void clicksReachTheCallbacks() {
        // setup() takes the activity through create, start and resume, so its layout exists before
        // the findViewById calls.
        RecordingAc activity = Robolectric.buildActivity(RecordingAc.class).setup().get();
        // two clicks in a row: BaseAc itself filters none
        activity.findViewById(ssyk.myxjj.tsxv.R.id.tvIdPhoto).performClick();
        activity.findViewById(ssyk.myxjj.tsxv.R.id.tvIdPhoto).performClick();
        assertEquals(2, activity.clicks.size());
        assertSame(activity.findViewById(ssyk.myxjj.tsxv.R.id.tvIdPhoto), activity.clicks.get(0));

        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1,
                        new ArrayList<>(Arrays.asList("a", "b"))) {
                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                        holder.setText(android.R.id.text1, item);
                    }
                };
        // The activity itself is the item-click listener, so itemClicks fills only if its
        // onItemClick forwards to onItemClickCallback.
        adapter.setOnItemClickListener(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.addContentView(recyclerView, new FrameLayout.LayoutParams(400, 400));
        // The RecyclerView is measured and laid out at 400 by 400 by hand so it creates its row
        // views; without this, getChildAt(1) would be null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 400);
        // Child 1 is the row for "b", so the expected list is exactly position 1.
        recyclerView.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), activity.itemClicks);
    }
}
