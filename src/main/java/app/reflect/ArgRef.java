/*
 * Describes one argument whose type is either a Java class (isClass true, type set) or a ClassInfo
 * (classRef set, type null). Each constructor stores paramSlot in index and buildIndex in slot.
 */
package app.reflect;

public class ArgRef {
    public final int index;
    public final Class<?> type;
    public final ClassInfo classRef;
    public final int slot;
    public final int depth;
    public final boolean isClass;

    public ArgRef(int paramSlot, int buildIndex, int depth, ClassInfo classRef) {
        this.index = paramSlot;
        this.slot = buildIndex;
        this.classRef = classRef;
        this.type = null;
        this.depth = depth;
        this.isClass = false;
    }

    public ArgRef(int paramSlot, int buildIndex, int depth, Class<?> javaType) {
        this.index = paramSlot;
        this.slot = buildIndex;
        this.type = javaType;
        this.classRef = null;
        this.depth = depth;
        this.isClass = true;
    }
}
