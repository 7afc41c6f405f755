package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's screens: clicks registered with this go to onClickCallback, adapter item
 * clicks to onItemClickCallback. Fast clicks are filtered by the screens that need it, not here.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB>
        implements View.OnClickListener, OnItemClickListener {

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    protected void getStartEvent1(View container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
