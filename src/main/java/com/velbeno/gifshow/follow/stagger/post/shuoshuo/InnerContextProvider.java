/*
 * Registers an accessor under the ShuoshuoTopSnackBarFragment class key that returns the fragment
 * held by the given InnerContext. Presenters that inject by that class, such as the upload-failed
 * presenter, receive it this way.
 */
package com.velbeno.gifshow.follow.stagger.post.shuoshuo;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;

/**
 * Hands the snack bar's presenters the fragment that shows them, by its class.
 */
public final class InnerContextProvider implements ValueSerializer<ShuoshuoTopSnackBarFragment.InnerContext> {
    @Override
    public void writeTo(AccessorRegistry registry, ShuoshuoTopSnackBarFragment.InnerContext context) {
        registry.putByClass(ShuoshuoTopSnackBarFragment.class, new Accessor<ShuoshuoTopSnackBarFragment>() {
            @Override
            public ShuoshuoTopSnackBarFragment get() {
                // The field is read on each get call, so a lookup returns the context's fragment
                // at that moment.
                return context.fragment;
            }
        });
    }
}
