// Stand-in for the maker's app framework (stark.common.basic): the base fragment that inflates its
// binding layout, calls initView() and initData(), and shows its host's progress dialog.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment {
    protected DB mDataBinding;

    /** The layout of the fragment. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void showDialog(String message) {
        if (getActivity() instanceof BaseNoModelActivity) {
            ((BaseNoModelActivity<?>) getActivity()).showDialog(message);
        }
    }

    public void dismissDialog() {
        if (getActivity() instanceof BaseNoModelActivity) {
            ((BaseNoModelActivity<?>) getActivity()).dismissDialog();
        }
    }
}
