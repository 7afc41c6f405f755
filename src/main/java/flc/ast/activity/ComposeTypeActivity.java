package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;


/**
 * Shows the edited photo either as one image (view c) or as eight copies in view l, and saves
 * whichever form is chosen.
 */
public class ComposeTypeActivity extends BaseAc<t6.c_2> {

    /**
     * Must be set before this activity starts; EditActivity sets it to the PNG it just saved.
     */
    public static String sPhotoPath;

    /**
     * True saves the file at sPhotoPath as is; false renders view l into a new image.
     */
    private boolean mElectricPhoto = true;

    @Override
    public int onCreate() {
        return R.layout.activity_compose_type;
    }

    @Override
    public void initView() {
        getStartEvent1(((t6.c_2) mDataBinding).a);
        ((t6.c_2) mDataBinding).b.setOnClickListener(this);
        ((t6.c_2) mDataBinding).o.setOnClickListener(this);
        ((t6.c_2) mDataBinding).m.setOnClickListener(this);
        ((t6.c_2) mDataBinding).n.setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((t6.c_2) mDataBinding).m.setSelected(true);
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).c);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvElectric:
                mElectricPhoto = true;
                ((t6.c_2) mDataBinding).m.setSelected(true);
                ((t6.c_2) mDataBinding).n.setSelected(false);
                ((t6.c_2) mDataBinding).c.setVisibility(View.VISIBLE);
                ((t6.c_2) mDataBinding).l.setVisibility(View.GONE);
                break;
            case R.id.tvFormat:
                mElectricPhoto = false;
                ((t6.c_2) mDataBinding).m.setSelected(false);
                ((t6.c_2) mDataBinding).n.setSelected(true);
                ((t6.c_2) mDataBinding).c.setVisibility(View.GONE);
                ((t6.c_2) mDataBinding).l.setVisibility(View.VISIBLE);
                // The eight copies are reloaded from sPhotoPath each time this mode is picked.
                setImage();
                break;
            case R.id.tvSave:
                if (mElectricPhoto) {
                    FileP2pUtil.copyPrivateImgToPublic(mContext, sPhotoPath);
                    ToastUtils.showShort(R.string.save_success);
                } else {
                    // In layout mode the toast comes once the background save has written the
                    // image.
                    saveComposeTypePhoto();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void saveComposeTypePhoto() {
        showDialog(getString(R.string.saving_text));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // A null bitmap means nothing is written and no error is shown.
                if (bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                    ToastUtils.showShort(R.string.save_success);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.view2Bitmap(((t6.c_2) mDataBinding).l));
            }
        });
    }

    private void setImage() {
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).d);
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).e);
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).f);
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).g);
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).h);
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).i);
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).j);
        Glide.with(this).load(sPhotoPath).into(((t6.c_2) mDataBinding).k);
    }
}
