/*
 * Runs a camera screen that shows one of four watermark layouts (time, date, weekday and location
 * text) over the live preview and captures what the screen shows. A shot goes through CameraView's
 * onPictureTaken. The picture becomes a bitmap no larger in area than the screen and is shown in
 * ivImage. After 500 ms the flCamera container is rendered to a bitmap and passed to
 * PicPreviewActivity through a static field. Tapping a location label asks for the location
 * permission and opens system settings; on return, judgeHasPermission asks again and starts an
 * AMap client that fills all three location labels.
 */
package flc.ast.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWaterMarkCameraBinding;
import flc.ast.dialog.WaterMarkDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class WaterMarkCameraActivity extends BaseAc<ActivityWaterMarkCameraBinding> {


    /**
     * Also drives the selected state of ivLight; TORCH keeps the light on during preview, not only
     * at the moment of capture.
     */
    private boolean mIsSwitch;     //是否打开闪光灯
    /**
     * Style chosen in WaterMarkDialog: 0 hides every watermark, 1 to 4 show llMark1 to llMark4. It
     * is passed back to the dialog so the current choice can be marked.
     */
    private int mCurrentStyleIndex = 0;

    /**
     * Created in startLoc on the first call after the permission is granted, and stopped and
     * released in onDestroy.
     */
    private AMapLocationClient mLocClient;

    /**
     * Options of the camera that is open now; null before opening, after closing or after a camera
     * error.
     */
    private CameraOptions mCameraOptions;

    @Override
    public int onCreate() {
        return R.layout.activity_water_mark_camera;
    }

    @Override
    public void initData() {
        // Fills the time and date labels once at start; they are refreshed again whenever a
        // non-zero style is picked.
        setWaterMarkData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        initCameraView();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivLight.setOnClickListener(this);
        mDataBinding.tvWaterMark.setOnClickListener(this);
        // ivShoot has no case in onClick, so it reaches the default branch and super.onClick; the
        // shutter action itself sits in onClickCallback.
        mDataBinding.ivShoot.setOnClickListener(this);
        mDataBinding.tvReversal.setOnClickListener(this);
        mDataBinding.tvLocation1.setOnClickListener(this);
        mDataBinding.tvLocation3.setOnClickListener(this);
        mDataBinding.tvLocation4.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivShoot://拍摄
                clickShootPhoto();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the preview screen (request 300) passes this outer test but does
        // nothing, because only request 200 acts.
        if (resultCode == RESULT_OK || requestCode == 200) {
            // Request code 200 is the one used by goToSet. The permission is checked again
            // whenever the settings screen returns, which it does with RESULT_CANCELED on back.
            if (requestCode == 200) {
                judgeHasPermission();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap cannot toggle the
        // flash twice or open two dialogs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivLight://是否打开闪光灯
                clickFlash();
                break;
            case R.id.tvReversal://切换摄像头
                clickSwitchCamera();
                break;
            case R.id.tvWaterMark:
                showWaterMarkDialog();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvLocation1:
            case R.id.tvLocation3:
            case R.id.tvLocation4:
                getLocationSite();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * 初始化相机
     */
    private void initCameraView() {
        mDataBinding.cameraView.setLifecycleOwner(this);
        int height = DensityUtil.getHeight(this);
        int width = DensityUtil.getWith(this);
        // The area cap is the screen's pixel count; for example, a 1080x2340 screen allows sizes
        // up to 2,527,200 pixels. The filter on the next line also requires the picture width to
        // equal the screen width exactly, and and() requires both.
        SizeSelector ratio = SizeSelectors.maxArea(height * width);
        SizeSelector ratio1 = SizeSelectors.withFilter(size -> size.getWidth() == width);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(ratio, ratio1));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                Size accurateSize = result.getSize();
                int outWidth = accurateSize.getWidth();
                int outHeight = accurateSize.getHeight();
                int spWith = DensityUtil.getWith(mContext);
                int spHeight = DensityUtil.getHeight(mContext);
                // Large pictures get the screen size as their bitmap target: a 3000x4000 capture
                // (12,000,000 px) exceeds 1080x2340, so 1080 and 2340 are passed to toBitmap.
                if (outWidth * outHeight > spWith * spHeight) {
                    outWidth = spWith;
                    outHeight = spHeight;
                }
                result.toBitmap(outWidth, outHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        mDataBinding.ivImage.setImageBitmap(bitmap);
                        mDataBinding.ivImage.setVisibility(View.VISIBLE);
                        // Waits 500 ms after showing the bitmap before view2Bitmap reads mDataBinding.flCamera.
                        // Then it hides the bitmap view again so the camera screen is back to
                        // normal when PicPreviewActivity returns.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The static field carries the image to PicPreviewActivity.
                                // view2Bitmap renders the whole flCamera container as it is drawn
                                // at this moment, not the raw camera picture.
                                PicPreviewActivity.sBitmap = ImageUtils.view2Bitmap(mDataBinding.flCamera);
                                startActivityForResult(new Intent(mContext, PicPreviewActivity.class), 300);
                                mDataBinding.ivImage.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                });

            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                // Cleared on error so that no options from a failed camera stay stored.
                mCameraOptions = null;
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                updateOnCameraOpened(options);
            }

            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }
        });
    }

    /**
     * 查看是否有打开定位权限
     */
    private void judgeHasPermission() {
        // Fine location is requested through PermissionUtils. A grant shows a toast and starts
        // location; a denial only shows a toast.
        String[] locationPermission = {ACCESS_FINE_LOCATION};
        PermissionUtils simplePermission = PermissionUtils.permission(locationPermission);
        simplePermission.callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onGranted() {
                ToastUtils.showShort(R.string.open_req_success);
                startLoc();
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(R.string.no_get_req);
            }
        });
        simplePermission.request();
    }

    /**
     * 时间相关
     */
    private void setWaterMarkData() {
        // Each label reads the clock separately: "HH:mm" gives for example 09:05, and "yyyy.MM.dd"
        // gives the dotted date.
        String timeText = TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm");
        mDataBinding.tvTime1.setText(timeText);
        mDataBinding.tvTime2.setText(timeText);
        String dayText = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd");
        mDataBinding.tvDate1.setText(dayText);
        String yearText = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        mDataBinding.tvYear.setText(yearText);
        Date day = new Date(System.currentTimeMillis());
        // The "E" pattern with the China locale gives the short weekday name, which is used whole
        // in tvDate4.
        SimpleDateFormat df = new SimpleDateFormat("E", Locale.CHINA);
        String week = df.format(day);
        // The part after the week_text string is kept. If that text is not found, indexOf gives
        // -1, the start becomes 0 and the whole weekday string is kept.
        String xingqiText = week.substring(week.indexOf(getString(R.string.week_text)) + 1, week.length());
        // The weekday text and the brackets become part of the pattern passed to millis2String.
        String dhText = TimeUtils.millis2String(System.currentTimeMillis(), "MM/dd 「" + xingqiText + "」");
        mDataBinding.tvDate2.setText(dhText);
        String time1Text = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd HH:mm");
        mDataBinding.tvDate3.setText(time1Text);
        // The full weekday string, not the trimmed one, is appended after two spaces.
        String time2Text = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd HH:mm") + "  " + week;
        mDataBinding.tvDate4.setText(time2Text);

    }

    /**
     * 清除水印风格
     */
    private void clearMarkStyle() {
        // Hides all four layouts, so setMarkStyle can then show exactly one.
        mDataBinding.llMark1.setVisibility(View.GONE);
        mDataBinding.llMark2.setVisibility(View.GONE);
        mDataBinding.llMark3.setVisibility(View.GONE);
        mDataBinding.llMark4.setVisibility(View.GONE);
    }

    /**
     * 是否打开闪光灯
     */
    private void clickFlash() {
        mIsSwitch = !mIsSwitch;
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        mDataBinding.ivLight.setSelected(mIsSwitch);
    }

    /**
     * 拍照
     */
    private void clickShootPhoto() {
        // Ignores taps while a capture is in progress, so only one onPictureTaken is pending at a
        // time.
        if (mDataBinding.cameraView.isTakingPicture()) return;
        mDataBinding.cameraView.takePicture();
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK, so the toggle always returns to the rear
        // camera.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    /**
     * 获取位置
     */
    private void getLocationSite() {
        // Requests fine location and shows a description first. Only a grant has a handler here,
        // and it opens settings; the location itself starts later, from onActivityResult via
        // judgeHasPermission.
        StkPermissionHelper.permission(ACCESS_FINE_LOCATION).reqPermissionDesc(getString(R.string.request_permission_text)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                goToSet();
            }
        }).request();
    }

    /**
     * 获取权限
     */
    private String[] getPermissions() {
        // Builds a two-entry array holding storage write and camera permissions.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        return permissionList.toArray(new String[permissionList.size()]);
    }

    /**
     * 跳转到系统设置
     */
    private void goToSet() {
        // Opens the general settings screen with request code 200, the value onActivityResult
        // checks before asking for the permission again.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        Intent intent1 = new Intent(intent);
        startActivityForResult(intent1, 200);
    }

    private void inVisibleStyle() {
        mDataBinding.llMark1.setVisibility(View.GONE);
        mDataBinding.llMark2.setVisibility(View.GONE);
        mDataBinding.llMark3.setVisibility(View.GONE);
        mDataBinding.llMark4.setVisibility(View.GONE);
    }

    private void setMarkStyle(int pos) {
        // Clearing first keeps at most one style visible; a pos outside 1 to 4 leaves every layout
        // hidden.
        clearMarkStyle();
        switch (pos) {
            case 1:
                mDataBinding.llMark1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.llMark2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDataBinding.llMark3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mDataBinding.llMark4.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showWaterMarkDialog() {
        // The dialog receives the current index. On a new choice, the time texts are refreshed
        // before the style is shown, so the visible clock is current.
        WaterMarkDialog dialog = new WaterMarkDialog(mContext);
        dialog.setCurrentPos(mCurrentStyleIndex);
        dialog.setListener(new WaterMarkDialog.OnWaterMarkListener() {
            @Override
            public void onStyleSelected(int index) {
                mCurrentStyleIndex = index;
                if (index == 0) {
                    inVisibleStyle();
                } else {
                    setWaterMarkData();
                    setMarkStyle(index);
                }
            }
        });
        dialog.show();
    }

    @SuppressLint("MissingPermission")
    private void startLoc() {
        // The progress dialog is shown first. If a client already exists, the dialog is closed at
        // once and no second client is made; the existing client keeps running.
        showDialog(getString(R.string.loaction_info_get));
        if (mLocClient != null) {
            dismissDialog();
            return;
        }
        //初始化定位
        mLocClient = new AMapLocationClient(mContext);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption;
        mLocationOption = new AMapLocationClientOption();
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3600 * 1000);

        // The address is needed because the labels use the province, city and district fields.
        mLocationOption.setNeedAddress(true);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocClient.setLocationOption(mLocationOption);

        //设置定位监听
        mLocClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Every outcome closes the progress dialog. Only a successful fix changes the
                // labels, and a failure leaves their old text in place.
                if (amapLocation == null) {
                    dismissDialog();
                } else {
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                        // Province, city and district are joined with no separator, and the same
                        // text goes to all three labels.
                        mDataBinding.tvLocation1.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict());
                        mDataBinding.tvLocation3.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict());
                        mDataBinding.tvLocation4.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict());
                        dismissDialog();
                    } else {
                        dismissDialog();
                    }

                }

            }
        });
        mLocClient.startLocation();

    }

    private void updateOnCameraOpened(@Nullable CameraOptions options) {
        // Stores the options reported when the camera opens; they are cleared by onCameraClosed
        // and onCameraError.
        mCameraOptions = options;
    }

    @Override
    public void onDestroy() {
        // The location client is stopped before it is released.
        super.onDestroy();
        // The client started in startLoc keeps reporting to this screen until it is released.
        if (mLocClient != null) {
            mLocClient.stopLocation();
            mLocClient.onDestroy();
        }
    }
}
