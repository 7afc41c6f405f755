package ssyk.myxjj.tsxv;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityHomeBinding;

/**
 * Maps each binding layout (root tag "layout/<name>_0") to its hand-written binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_home_0":
                return R.layout.activity_home;
            default:
                return 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBinding(view);
            default:
                return null;
        }
    }
}
