/*
 * Adds empty ViewStub placeholders to a ViewGroup in code, with an optional id and a builder that
 * configures the stub before it is attached; addViewStub is the no-id form of addViewStubWithId.
 */
package app.view3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewStubExtensions {

    @NotNull
    Context getContext();

    @NotNull
    default ViewStub addViewStub(
            @NotNull ViewGroup viewGroups,
            @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super ViewStub, Unit> builder) {
        Intrinsics.checkNotNullParameter(viewGroups, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return addViewStubWithId(viewGroups, null, lparams, builder);
    }

    @NotNull
    default ViewStub addViewStubWithId(
            @NotNull ViewGroup viewGroups,
            @Nullable Integer id,
            @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super ViewStub, Unit> builder) {
        Intrinsics.checkNotNullParameter(viewGroups, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // The stub takes the parent's context.
        ViewStub viewStub = new ViewStub(viewGroups.getContext());
        if (id != null) viewStub.setId(id);
        // The inflated view keeps its own id instead of getting one from the stub.
        viewStub.setInflatedId(View.NO_ID);
        // The builder runs after the id and inflated id are set, so it can change either, and
        // before attachment; addView then applies lparams, replacing any layout params the builder
        // set.
        if (builder != null) builder.invoke(viewStub);
        viewGroups.addView(viewStub, lparams);
        return viewStub;
    }

}
