// Stand-in for the maker's video editor: the editor type (v2.b is the one implementation).
package u2;

public interface a_2 {
}
