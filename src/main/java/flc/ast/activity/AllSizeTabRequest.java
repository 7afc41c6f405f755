package flc.ast.activity;

/**
 * Which ID photo tab AllSizeActivity opens next: 1 the first, 2 the second, 0 the first (default).
 */
public class AllSizeTabRequest {
    private static final AllSizeTabRequest sInstance = new AllSizeTabRequest();

    public int tab;

    public static AllSizeTabRequest getInstance() {
        return sInstance;
    }
}
