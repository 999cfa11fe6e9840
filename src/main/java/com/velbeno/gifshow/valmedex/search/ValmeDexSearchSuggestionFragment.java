/*
 * Fragment that only inflates a fixed layout: onViewCreatedReady does no work after its patch
 * check and back presses are passed on, and its Companion has no members.
 */
package com.velbeno.gifshow.valmedex.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValmeDexSearchSuggestionFragment extends ValmeDexBaseFragment {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Used by the static Companion initializer; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    @NotNull
    public View createContentView(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, ValmeDexSearchSuggestionFragment.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        // attachToRoot is false because the fragment host attaches the returned view itself;
        // viewGroup only supplies layout parameters.
        return layoutInflater.inflate(2131559029, viewGroup, false);
    }

    @Override
    public boolean handleBackPressed() {
        // Reports the back press as not handled, so the host can navigate back.
        return false;
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexSearchSuggestionFragment.class, "2")) {
            return;
        }
    }
}
