package com.kwai.ksvideorendersdk;

import serialization.ActivityTagIcon;
import serialization.ImageFileLimit;

/**
 * Skips exactly the fields annotated with DoNotExpose; no class is ever skipped.
 */
public class KSProjectExclusionStrategy implements ActivityTagIcon {
    @Override
    public boolean shouldSkipField(ImageFileLimit f) {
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
