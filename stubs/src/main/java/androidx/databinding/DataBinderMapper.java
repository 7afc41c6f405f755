// Stand-in for the data binding runtime: what the app's generated mapper answers. Here the
// project writes the mapper by hand (<app package>.DataBinderMapperImpl).
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The layout id for a binding layout's root tag ("layout/<name>_0"), or 0. */
    public abstract int getLayoutId(String tag);

    /** The binding of the layout's root view, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
