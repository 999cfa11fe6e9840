/*
 * Static lookups that each forward to the shared TagStore held in store, by type, by string tag or
 * as a wrapped reference. store must be assigned before any call, since every method dereferences
 * it directly.
 */
package kcmp.tag;

import java.util.Set;

public final class ObjectTags {

    public static TagStore store;

    /**
     * 获取某个obj上的所有对象
     */
    public static Set<Object> getAllObjects(Object obj) {
        return store.getAllObjects(obj);
    }

    /**
     * 获取某个类型的对象
     */
    public static <T> T getObject(Object obj, Class<T> cls) {
        return store.getObject(obj, cls);
    }

    public static <T> T getObjectByTag(Object obj, String tag) {
        return store.getObjectByTagOf(obj, tag);
    }

    /**
     * @param clazz 返回包装过的
     */
    public static <R extends ValueRef> R getTagged(Object obj, String tag, Class<R> clazz) {
        return store.getTagged(obj, tag, clazz);
    }

}
