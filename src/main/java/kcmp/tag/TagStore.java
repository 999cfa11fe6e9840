/*
 * Attaches objects to an owner, keyed either by class or by string tag, and lists an owner's tags,
 * types and objects. ObjectTags forwards its static lookups to one instance of this class.
 */
package kcmp.tag;

import java.util.Set;

public abstract class TagStore {

    public abstract <T> T getObject(Object holder, Class<T> clazz);

    public abstract <T> T getObjectByTagOf(Object owner, String tag);

    public abstract <T> void putObjectByTag(Object owner, String tag, T value);

    public abstract <T> void putObject(Object owner, Class clazz, T value);

    public abstract Set<String> getTagsOf(Object owner);

    public abstract Set<Class> getTypesOf(Object owner);

    public abstract Set<Object> getAllObjects(Object owner);

    public abstract <R extends ValueRef> R getTagged(Object owner, String tag, Class clazz);
}
