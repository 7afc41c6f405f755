// Stand-in for the AMap location service, over Android's LocationManager (the last known fix)
// and Geocoder (province = admin area, city = locality, district = sub-locality). The result
// comes to the listener on the main thread.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context mContext;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * One result, from the newest last-known fix of the enabled providers, is posted to the main
     * thread; the AMap client keeps locating at the option's interval until stopped.
     */
    public void startLocation() {
        mStarted = true;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = locate();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mStarted && mListener != null) mListener.onLocationChanged(result);
                    }
                });
            }
        }).start();
    }

    /** A fix still being found is not reported. */
    public void stopLocation() {
        mStarted = false;
    }

    /** Releases the listener. */
    public void onDestroy() {
        // Only the listener is dropped here; the AMap client's onDestroy also ends locating and
        // frees the client.
        mListener = null;
    }

    @SuppressLint("MissingPermission")
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) fix = last;
            }
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix == null) return failure();
        if (!mOption.mNeedAddress) return new AMapLocation(AMapLocation.LOCATION_SUCCESS, "", "", "");
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) return failure();
            Address address = addresses.get(0);
            return new AMapLocation(AMapLocation.LOCATION_SUCCESS, text(address.getAdminArea()),
                    text(address.getLocality()), text(address.getSubLocality()));
        } catch (Exception e) {
            return failure();
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static AMapLocation failure() {
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, null, null, null);
    }
}
