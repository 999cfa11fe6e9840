/*
 * Renders a status badge from an observed Triple of icon resource id, text and background resource
 * id. It first hides the container, the subtitle and the icon. It then shows all three only when
 * the check passes, setting the icon, text and container background. refreshState runs at the end
 * in every case.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.text.StringsKt;

import kotlin.Triple;

public final class StatusObserver<T> implements Observer
{
    public final ValmeDexCommonAssetUiItem item;
    
    public StatusObserver(final ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }
    
    @Override
    public void onChanged(final Object o) {
        final Triple triple = (Triple) o;
        if (PatchProxy.applyVoidOneRefs((Object)triple, (Object)this, StatusObserver.class, "1")) {
            return;
        }
        // Hiding everything first means a value that fails the check clears any earlier badge
        // instead of leaving it on screen.
        this.item.getIconContainer().setVisibility(View.GONE);
        this.item.getSubtitleView().setVisibility(View.GONE);
        this.item.getIconView().setVisibility(View.GONE);
        final Integer n = (Integer)triple.getFirst();
        // Shown only when the icon is not 0 and StringsKt.isBlank is false for the text.
        if (n == null || n.intValue() != 0) {
            // isBlank treats whitespace-only text as empty, which is stricter than the length
            // check in SubtitleObserver.
            if (!StringsKt.isBlank((CharSequence)triple.getSecond())) {
                this.item.getIconContainer().setVisibility(View.VISIBLE);
                this.item.getSubtitleView().setVisibility(View.VISIBLE);
                this.item.getIconView().setVisibility(View.VISIBLE);
                // Example: an icon id, "Done" and a background id fill all three views. (0,
                // "Done", bg) or (id, "  ", bg) leaves them all hidden.
                this.item.getIconView().setImageResource(((Number)triple.getFirst()).intValue());
                this.item.getSubtitleView().setText((CharSequence)triple.getSecond());
                this.item.getIconContainer().setBackgroundResource(((Number)triple.getThird()).intValue());
            }
        }
        this.item.refreshState();
    }
}
