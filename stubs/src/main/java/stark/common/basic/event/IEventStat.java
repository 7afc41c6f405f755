// Stand-in for the maker's ad and statistics service: the callback of an ad event.
package stark.common.basic.event;

public interface IEventStat {

    interface IStatEventCallback {
        void onStatOKCb();
    }
}
