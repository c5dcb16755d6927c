/*
 * Returns a node's f() collection as an Iterable. When the flag is set it first steps to the node
 * given by a(), and it gives an empty list rather than null.
 */
package app.util;

import androidx.camera.core.impl.Quirks;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import r.p_2;

public final class ChildProvider implements ji.a_2.c_2 {
    public final boolean includeSelf;

    public ChildProvider(boolean includeSelf) {
        this.includeSelf = includeSelf;
    }

    @Override
    public Iterable d(Object o) {
        Iterable iterable;
        ng.b_2 node = (ng.b_2) o;
        // With the flag set, a null node gives a null target; without it the node itself is the
        // target.
        ng.b_2 target = this.includeSelf ? node == null ? null : node.a() : node;
        Collection children = target == null ? null : target.f();
        // A null node, target or child collection yields an empty list instead of null.
        if (children == null) {
            iterable = CollectionsKt.emptyList();
        } else {
            iterable = children;
        }
        return iterable;
    }

    public ChildProvider(Quirks quirks) {
        // The flag is true only when the quirks hold an entry of class p_2.
        this.includeSelf = quirks.contains(p_2.class);
    }
}
