package app.core2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pj.g_2;
import pj.i_2;
import pj.j_2;

import zi2.l0_2;

/**
 * Looks up a primitive value by walking a chain of keys through nested objects.
 */
public final class NodeLookup {

    // Returns the primitive at the end of the key path, or null if a step is missing or is not an object.
    @Nullable
    public static final j_2 find(@Nullable g_2 element, @NotNull String... names) {
        l0_2.p(names, "names");
        j_2 result;
        if (element == null) {
            result = null;
        } else {
            // With no names, element itself is returned when it is already a j_2.
            for (String name : names) {
                // A non-i_2 at any step, including the parent of the last key, ends the walk with
                // null.
                i_2 node = (i_2) (element instanceof i_2 ? element : null);
                if (node == null) {
                    return null;
                }

                element = node.x(name);
                if (element == null) {
                    return null;
                }
            }

            g_2 last = element;
            // A path that ends on anything other than j_2 yields null, not the element.
            if (!(last instanceof j_2)) {
                last = null;
            }

            j_2 primitive = (j_2) last;
            return primitive;
        }

        return result;
    }
}
