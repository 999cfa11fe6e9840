/*
 * Points at one type, either a reflected Java class or a ClassInfo model, with isJava saying which
 * field is set. Equality and hashing go by name only.
 */
package app.reflect;

/**
 * 类型引用封装，可以是 AK 类或 Java 类
 */
public class TypeRef {
    public final boolean isJava;
    public final Class<?> javaClass;
    public final ClassInfo classInfo;

    public TypeRef(ClassInfo cls) {
        this(false, null, cls);
    }

    public TypeRef(Class<?> javaCls) {
        this(true, javaCls, null);
    }

    public TypeRef(boolean fromJava, Class<?> javaClass, ClassInfo classInfo) {
        this.isJava = fromJava;
        this.javaClass = javaClass;
        this.classInfo = classInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // Two Java refs match by Class.getName and two AK refs by ClassInfo.name, so two distinct
        // models with the same name count as equal. A Java ref never equals an AK ref.
        if (obj == null || !(obj instanceof TypeRef)) return false;
        TypeRef other = (TypeRef) obj;
        String name1 = null;
        String name2 = null;
        if (this.isJava && other.isJava) {
            name1 = this.javaClass.getName();
            name2 = other.javaClass.getName();
        } else if (this.isJava || other.isJava) {
            return false;
        } else {
            name1 = this.classInfo.name;
            name2 = other.classInfo.name;
        }
        return name1.equals(name2);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: based on the same name that equals compares.
        return this.isJava ? this.javaClass.getName().hashCode() : this.classInfo.name.hashCode();
    }

    @Override
    public String toString() {
        if (this.isJava) {
            return "Java class " + this.javaClass;
        }
        return "AK class " + this.classInfo;
    }
}
