/*
 * Base for edit panels hosted in PhotoEditActivity: it caches the host on creation and makes each
 * panel define onShow and backToMain.
 */
package flc.ast.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import flc.ast.activity.PhotoEditActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    public PhotoEditActivity mImgEditActivity;

    public abstract void backToMain();

    public abstract void onShow();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException if the hosting activity is not a PhotoEditActivity.
        this.mImgEditActivity = (PhotoEditActivity) getActivity();
    }
}
