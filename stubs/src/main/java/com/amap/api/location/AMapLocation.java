// Stand-in for the AMap location service: a fix with its address, or an error code.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    /** No fix, or no address for it. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private final int mErrorCode;
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;

    AMapLocation(int errorCode, String province, String city, String district) {
        mErrorCode = errorCode;
        mProvince = province;
        mCity = city;
        mDistrict = district;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
