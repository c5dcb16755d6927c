// Stand-in for kotlin-reflect's callable member descriptor (`ng.b_2` in the first commit): only what
// app.util.ChildProvider reads, its original (a) and the members it overrides (f).
package ng;

import java.util.Collection;

public interface b_2 {
    b_2 a();

    Collection f();
}
