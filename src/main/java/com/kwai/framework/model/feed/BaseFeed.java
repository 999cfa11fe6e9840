package com.kwai.framework.model.feed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A feed item. Each kind of feed holds its parts (common meta, user, cover, ...) in fields;
 * get finds the part of the asked type among them.
 */
public abstract class BaseFeed {

    public abstract String getId();

    /**
     * The first non-null field of this feed whose type is the given one or a subtype of it; null
     * when the feed has none.
     */
    public <T> T get(Class<T> type) {
        for (Class<?> cls = getClass(); cls != null && cls != BaseFeed.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !type.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value != null) {
                        return type.cast(value);
                    }
                } catch (IllegalAccessException e) {
                    // not readable: look on
                }
            }
        }
        return null;
    }
}
