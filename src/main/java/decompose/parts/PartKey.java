/*
 * Mutable key for a part, identified by its name together with its type.
 */
package decompose.parts;

import java.lang.reflect.Field;

public class PartKey {
    public String name;
    public boolean optional;
    public String path;
    public Field field;
    public Class type;

    @Override
    public int hashCode() {
        // Hashing only the name stays consistent with equals, which additionally requires the same
        // type by identity. A null name throws here.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name + this.type.getSimpleName();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PartKey)) {
            return false;
        }
        PartKey partKey = this;
        return partKey.name.equals(((PartKey) obj).name) && partKey.type == ((PartKey) obj).type;
    }
}
