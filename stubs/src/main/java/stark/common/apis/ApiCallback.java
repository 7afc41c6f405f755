// Stand-in for the maker's portrait segmentation service: the callback of a request.
package stark.common.apis;

public interface ApiCallback<T> {
    void onResult(boolean success, String msg, T result);
}
