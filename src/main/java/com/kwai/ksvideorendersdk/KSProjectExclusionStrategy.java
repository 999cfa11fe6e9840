/*
 * When registered with a Gson builder, this strategy drops every field that carries the
 * DoNotExpose annotation, and it never excludes a whole class.
 */
package com.kwai.ksvideorendersdk;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class KSProjectExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        if (f.getAnnotation(DoNotExpose.class) != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
