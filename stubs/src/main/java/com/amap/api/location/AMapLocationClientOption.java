// Stand-in for the AMap location service: the options of a location request.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean mNeedAddress;

    public void setInterval(long interval) {
    }

    public void setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
    }

    public void setLocationMode(AMapLocationMode mode) {
    }
}
