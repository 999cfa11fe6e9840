/*
 * Method declaration of an AK class. Unless isDefault is set, ClassLinker shifts index past the
 * inherited slots and stores the method at that index in methodArray.
 */
package app.reflect;

import java.util.Map;

/**
 * AK 类中的方法定义
 */
public class MethodInfo {
    public String name;
    public String descriptor;
    public TypeRef returnType;
    public int index;
    public ClassInfo owner;
    public boolean isDefault;
    public Map<String, Map<String, Object>> annotations;

    @Override
    public String toString() {
        return returnType + " " + owner + "." + name + "(" + index + ")";
    }
}
