// Stand-in for the maker's ad and statistics service, which is not rebuilt: statEvent1 shows
// nothing in its container, statEvent4 calls back at once.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

public class EventStatProxy {
    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Activity activity, View container) {
    }

    public void statEvent4(Activity activity, IEventStat.IStatEventCallback callback) {
        if (callback != null) callback.onStatOKCb();
    }
}
