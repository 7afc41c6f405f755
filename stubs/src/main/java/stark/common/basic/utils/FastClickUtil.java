// Stand-in for the maker's app framework (stark.common.basic): tells a click that follows the
// previous one within 500 ms.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long sLastClick = -MIN_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClick < MIN_INTERVAL;
        sLastClick = now;
        return fast;
    }
}
