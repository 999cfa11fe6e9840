/*
 * Model of one class, either an AK class or a mirror of a Java class when fromJava is set.
 * ClassLinker fills vtable, methodArray, size, resolvedInterfaces and hasEquals from the superType
 * chain and the interfaces.
 */
package app.reflect;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类定义信息（AK 类或 Java 类）
 * 包含方法表(vtable)、方法数组等
 */
public class ClassInfo {
    public ClassLinker linker;
    public String name;
    public TypeRef superType;
    public TypeRef[] interfaces;
    public boolean fromJava;
    public boolean hasEquals;

    // 本类声明的成员
    public Map<String, MemberRef> declaredMembers;
    public String sourceName;

    public MethodInfo[] methodArray;              // 按 index 索引的方法数组
    public Map<String, MethodInfo> methods;       // 方法名→MethodInfo 映射
    public Map<String, MethodEntry> vtable;       // 虚方法表（继承后合并）
    public Set<Class<?>> resolvedInterfaces;      // 已解析的接口类集合
    public ClassInfo parent;
    public boolean linked = false;
    public boolean frozen = false;
    public int size;

    public Object[] constants;
    public volatile ConcurrentHashMap<Method, Method> methodCache;

    @Override
    public String toString() {
        // Each interface is followed by a comma, so a trailing comma remains; with no interfaces
        // the implements part is empty.
        StringBuffer sb = new StringBuffer();
        if (interfaces != null && interfaces.length > 0) {
            for (TypeRef intf : interfaces) {
                sb.append(intf);
                sb.append(",");
            }
        }
        return name + " extends " + superType + " implements " + sb.toString();
    }
}
