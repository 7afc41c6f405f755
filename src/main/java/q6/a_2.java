package q6;

/**
 * Which ID photo tab AllSizeActivity opens next: 1 the first, 2 the second, 0 the first (default).
 */
public class a_2 {
    private static final a_2 sInstance = new a_2();

    public int a;

    public static a_2 a() {
        return sInstance;
    }
}
