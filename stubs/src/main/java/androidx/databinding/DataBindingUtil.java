// Stand-in for the data binding runtime: binds a view inflated from a binding layout through the
// app's mapper class <app package>.DataBinderMapperImpl, as the generated code would.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private static DataBinderMapper mapper(Context context) {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binder mapper", e);
            }
        }
        return sMapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout root");
        }
        DataBinderMapper mapper = mapper(root.getContext());
        // Unlike the library, a binding the view already holds is not returned, so each call
        // builds a new one, and a tag that maps to 0 is not rejected.
        return (T) mapper.getDataBinder(root, mapper.getLayoutId((String) tag));
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (parent != null && attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null, false);
        activity.setContentView(view);
        return bind(view);
    }
}
