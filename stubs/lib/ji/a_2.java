// Stand-in for kotlin-reflect's depth-first search helper (DFS, `ji.a_2` in the first commit; kotlin-reflect
// is no dependency of the app): only its neighbours contract, which app.util.ChildProvider implements.
package ji;

public final class a_2 {
    private a_2() {
    }

    /** The nodes next to a node. */
    public interface c_2 {
        Iterable d(Object node);
    }
}
