// Stand-in for the maker's video editor: hears an edit's result (on the main thread).
package u2;

public interface b {
    void onSuccess(String outPath);

    /** The edit failed. */
    void a(String errorInfo);

    /** 0 to 100. */
    void onProgress(int percent);
}
