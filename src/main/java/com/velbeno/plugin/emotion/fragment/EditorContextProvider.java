/*
 * Copies the three values an editor context carries into a presenter accessor registry, so that
 * presenters can look each one up by its class. Each value is wrapped in an accessor that keeps
 * the object it was given at write time.
 */
package com.velbeno.plugin.emotion.fragment;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;

/**
 * Puts what the float editor's context holds into a presenter binding: the editor, its arguments
 * and its config, each by its class.
 */
public final class EditorContextProvider implements ValueSerializer<EmotionFloatEditorFragment.EmotionEditorContext> {
    @Override
    public void writeTo(AccessorRegistry registry, EmotionFloatEditorFragment.EmotionEditorContext context) {
        registry.putByClass(EmotionFloatEditorFragment.class, new FixedAccessor<>(context.fragment));
        registry.putByClass(BaseEditorFragment.Arguments.class, new FixedAccessor<>(context.arguments));
        registry.putByClass(EmotionEditorConfig.class, new FixedAccessor<>(context.emotionConfig));
    }

    /**
     * Returns the object it was built with on every get, so reassigning a context field after
     * writeTo does not change what presenters receive.
     */
    private static final class FixedAccessor<T> extends Accessor<T> {
        private final T mValue;

        FixedAccessor(T value) {
            mValue = value;
        }

        @Override
        public T get() {
            return mValue;
        }
    }
}
