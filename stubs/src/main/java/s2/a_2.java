// Stand-in for the maker's video editor: the editor instance.
package s2;

public class a_2 {
    public static final u2.a_2 a = new v2.b();
}
