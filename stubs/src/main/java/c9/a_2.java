// Stand-in for the maker's portrait segmentation service: the callback of a request.
package c9;

public interface a_2<T> {
    void onResult(boolean success, String msg, T result);
}
