/*
 * Runs a filter preview mode on the host activity's shared image view. onShow sets mode 2, marks
 * the first filter and shows the unfiltered main bitmap fitted to the screen with zoom off.
 * Tapping a filter highlights it and calls setFilter, which filters a copy of the main bitmap off
 * the main thread and shows it as a preview held in mFilterBitmap. The main bitmap stays unchanged
 * until applyFilterImage hands the preview to the activity. backToMain then frees any unapplied
 * preview, shows the main bitmap and restores mode 0 and zoom.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.adapter.SpaceItemDecoration;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.FragmentFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class FilterFragment extends BaseEditFragment<FragmentFilterBinding> {

    private ImageFilterAdapter mFilterAdapter;
    /**
     * Value written into the activity's mode while this fragment is active; backToMain sets it
     * back to 0.
     */
    public static final int INDEX = 2;

    /**
     * Latest preview, owned here until it becomes the main bitmap. Both recycle sites check its
     * identity against the main bitmap first, so neither frees the image the activity holds.
     */
    private Bitmap mFilterBitmap;
    public static final String TAG = FilterFragment.class.getName();
    private String[] mFilters;
    @Override
    public int onCreate() {
        return R.layout.fragment_filter;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(mImgEditActivity, 0, DensityUtil.dip2px(mImgEditActivity, 0), Color.parseColor("#ffffff")));
        mFilterAdapter = new ImageFilterAdapter();
        mFilterAdapter.setList(getFilters());
        mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectFilter(position);
                setFilter(position);
            }
        });
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        // Called here so the first showing gets the same setup as later ones.
        onShow();
    }

    @Override
    public void onShow() {
        // The adapter is null if onShow runs before initView. selectFilter only moves the
        // highlight; no filter runs, so the screen shows the plain main bitmap.
        if (mFilterAdapter != null) {
            selectFilter(0);
        }
        mImgEditActivity.mode = INDEX;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }

    @Override
    public void initData() {

    }

    private void selectFilter(int position) {
        // Clears every other item's flag so only one item is marked; a position outside the list
        // leaves none marked.
        for (int i = 0; i < mFilterAdapter.getItemCount(); i++) {
            mFilterAdapter.getItem(i).selected = i == position;
        }
        mFilterAdapter.notifyDataSetChanged();
    }

    private List<FilterBean> getFilters() {
        List<FilterBean> curList = new ArrayList<>();
        // The array must hold at least 12 entries, or this throws ArrayIndexOutOfBoundsException.
        // The position in the list is the filter type, 0 to 11.
        mFilters = getResources().getStringArray(R.array.filters);
        curList.add(new FilterBean(mFilters[0], R.drawable.filter1));
        curList.add(new FilterBean(mFilters[1], R.drawable.filter2));
        curList.add(new FilterBean(mFilters[2], R.drawable.filter3));
        curList.add(new FilterBean(mFilters[3], R.drawable.filter4));
        curList.add(new FilterBean(mFilters[4], R.drawable.filter5));
        curList.add(new FilterBean(mFilters[5], R.drawable.filter6));
        curList.add(new FilterBean(mFilters[6], R.drawable.filter7));
        curList.add(new FilterBean(mFilters[7], R.drawable.filter8));
        curList.add(new FilterBean(mFilters[8], R.drawable.filter9));
        curList.add(new FilterBean(mFilters[9], R.drawable.filter10));
        curList.add(new FilterBean(mFilters[10], R.drawable.filter11));
        curList.add(new FilterBean(mFilters[11], R.drawable.filter12));
        return curList;
    }

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    /**
     * filterType is the tapped list position, passed unchanged to PhotoProcessing, so list order
     * must match the processing types.
     */
    public final void setFilter(int filterType) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Works on a mutable ARGB_8888 copy so that filterPhoto's in-place changes never
                // touch the main bitmap.
                Bitmap bitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.filterPhoto(bitmap, filterType);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The old preview is freed when a new one replaces it. Rapid taps each start
                    // their own job, and whichever finishes last is the preview that stays.
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled() && mFilterBitmap != mImgEditActivity.getMainBit()) {
                        mFilterBitmap.recycle();
                    }
                    mFilterBitmap = bitmap;
                    mImgEditActivity.mImgView.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    public void applyFilterImage() {
        if (mFilterBitmap != null) {
            // Skips handing the main bitmap back to changeMainBitmap when the preview is already
            // that bitmap.
            if (mFilterBitmap != mImgEditActivity.getMainBit()) {
                mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
            }
        }
        // Runs even with no preview, so applying without picking a filter just leaves the mode.
        backToMain();
    }

    @Override
    public void backToMain() {
        // A preview that was not applied is recycled here. If applyFilterImage made it the main
        // bitmap, the identity check skips recycling. Either way it is dropped, so a later apply
        // with no filter chosen leaves the main bitmap as it is then.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit() && !mFilterBitmap.isRecycled()) {
            mFilterBitmap.recycle();
        }
        mFilterBitmap = null;
        // Shows the main bitmap again; after an apply, this is already the filtered image.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }
}
