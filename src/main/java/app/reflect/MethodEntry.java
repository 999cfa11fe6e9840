/*
 * Vtable entry holding either a reflected Java method, with its parameter types, parameter count
 * and whether it returns a value, or an AK member reference.
 */
package app.reflect;

import java.lang.reflect.Method;

/**
 * 虚方法表条目，可以是 Java 方法或 AK 方法成员引用
 */
public class MethodEntry {
    public final boolean isJava;
    public final Method method;
    public final Class<?>[] paramTypes;
    public final MemberRef fieldRef;        // AK 侧引用
    public final int paramCount;
    public final boolean hasReturn;

    public MethodEntry(MemberRef ref) {
        // AK entries leave the Java fields empty, so paramCount 0 and hasReturn false say nothing
        // about the member.
        this.isJava = false;
        this.method = null;
        this.paramTypes = null;
        this.paramCount = 0;
        this.hasReturn = false;
        this.fieldRef = ref;
    }

    public MethodEntry(Method mtd) {
        Class<?>[] types = mtd.getParameterTypes();
        this.isJava = true;
        this.method = mtd;
        this.paramTypes = types;
        this.paramCount = this.paramTypes.length;
        this.hasReturn = mtd.getReturnType() != Void.TYPE;
        this.fieldRef = null;
    }

    @Override
    public String toString() {
        if (this.isJava) {
            return "jm " + this.method;
        }
        return "vm " + this.fieldRef;
    }
}
