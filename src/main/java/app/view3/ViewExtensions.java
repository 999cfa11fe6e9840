/*
 * Default methods that build and adjust Android views in code: sizing and re-margining layout
 * params, switching visibility, reading resources and theme attributes, and adding child views.
 * Each default method first null-checks its receiver and then changes that object in place. Every
 * layout-param and visibility helper returns the object it got, so calls can chain. Dp conversions
 * go to DimensionUtils and resource dimensions go to DisplayHookHelper. Helpers that take a view
 * use that view's context, while the width and height setters use the implementing class's
 * getContext().
 */
package app.view3;

import util.DimensionUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import krn.display.DisplayHookHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewExtensions {

    /**
     * Supplied by the implementing class. setWidthDp, setHeightDp, setWidthRes and setHeightRes
     * read it instead of a view's context, so their sizes follow this context's resources.
     */
    @NotNull
    Context getContext();

    @NotNull
    default <T extends ViewGroup.LayoutParams> T wrapContentHeight(@NotNull T params) {
        // Fails fast with an exception when the receiver is null; the same check opens every
        // default method here.
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T wrapContentWidth(@NotNull T params) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T matchParentWidth(@NotNull T params) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T matchParentHeight(@NotNull T params) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }

    /**
     * GONE drops the view from layout entirely, unlike invisible, which hides it but keeps its
     * space.
     */
    @NotNull
    default View gone(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
        return view;
    }

    @NotNull
    default View visible(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
        return view;
    }

    @NotNull
    default View invisible(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Delegates the dp conversion to DimensionUtils with the view's own context; floatToPixels and
     * dimenToPixels do the same through their own DimensionUtils methods.
     */
    default int dpToPx(@NotNull View view, float dpValue) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return DimensionUtils.dpToPx(view.getContext(), dpValue);
    }

    default void setOnClick(@NotNull View view, @NotNull Function1<? super View, Unit> handler) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // Each call wraps the handler in a new OnClickAdapter, replacing any listener set before.
        view.setOnClickListener(new OnClickAdapter(handler));
    }

    @NotNull
    default <T extends ViewGroup.MarginLayoutParams> T setBottomMargin(@NotNull T params, int bottomMargin) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        // setMargins rewrites all four sides, so the three kept sides are read back from params
        // first. With margins 4, 8, 4, 8, setBottomMargin(params, 20) leaves 4, 8, 4, 20.
        // setLeftMargin, setTopMargin and setRightMargin follow the same pattern.
        params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                bottomMargin
        );
        return params;
    }

    @NotNull
    default <T extends ViewGroup.MarginLayoutParams> T setAllMargins(
            @NotNull T params,
            int leftMargin, int topMargin,
            int rightMargin, int bottomMargin) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        // Sets all four sides at once, overwriting every earlier margin.
        params.setMargins(
                leftMargin, topMargin,
                rightMargin, bottomMargin
        );
        return params;
    }

    @NotNull
    default <T extends ViewGroup.MarginLayoutParams> T setLeftMargin(@NotNull T params, int leftMargin) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.setMargins(
                leftMargin,
                params.topMargin,
                params.rightMargin,
                params.bottomMargin
        );
        return params;
    }

    @Nullable
    default Drawable getDrawable(@NotNull View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Resolved against the view's context, so any theme-dependent parts of the drawable follow
        // that context's theme.
        return ContextCompat.getDrawable(view.getContext(), resId);
    }

    default int floatToPixels(@NotNull View view, float dp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return DimensionUtils.floatToPixels(view.getContext(), dp);
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T setHeightDp(@NotNull T params, float heightDp) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        // The dp value goes through DimensionUtils with getContext(); setWidthDp does the same for
        // width.
        params.height = DimensionUtils.dimenToPixels(getContext(), heightDp);
        return params;
    }

    @NotNull
    default <T extends ViewGroup.MarginLayoutParams> T setRightMargin(@NotNull T params, int rightMargin) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.setMargins(
                params.leftMargin,
                params.topMargin,
                rightMargin,
                params.bottomMargin
        );
        return params;
    }

    default int getDimenPixels(@NotNull View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Looked up through DisplayHookHelper with the view's resources, whereas setWidthRes and
        // setHeightRes use the resources of getContext().
        return DisplayHookHelper.getDimensionPixelOffsetHooked(view.getContext().getResources(), resId);
    }

    default int getColor(@NotNull View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return ContextCompat.getColor(view.getContext(), resId);
    }

    @Nullable
    default ColorStateList getColorStateList(@NotNull View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return ContextCompat.getColorStateList(view.getContext(), resId);
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T setWidthRes(@NotNull T params, int resId) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.width = DisplayHookHelper.getDimensionPixelOffsetHooked(getContext().getResources(), resId);
        return params;
    }

    @NotNull
    default String getString(@NotNull View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        String string = view.getContext().getResources().getString(resId);
        // Kotlin assertion that the platform call returned non-null, backing the @NotNull return.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T applyParams(@NotNull T params,
                                                             @NotNull Function1<? super T, Unit> builder) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        Intrinsics.checkNotNullParameter(builder, "init");
        // The builder runs once on the same params object, which is then returned, so it changes
        // that object in place rather than building a new one.
        builder.invoke(params);
        return params;
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T setWidthDp(@NotNull T params, float widthDp) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.width = DimensionUtils.dimenToPixels(getContext(), widthDp);
        return params;
    }

    @NotNull
    default <T extends ViewGroup.MarginLayoutParams> T setTopMargin(@NotNull T params, int topMargin) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.setMargins(
                params.leftMargin,
                topMargin,
                params.rightMargin,
                params.bottomMargin
        );
        return params;
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T setHeightRes(@NotNull T params, int resId) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.height = DisplayHookHelper.getDimensionPixelOffsetHooked(getContext().getResources(), resId);
        return params;
    }

    default int dimenToPixels(@NotNull View view, float dp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return DimensionUtils.dimenToPixels(view.getContext(), dp);
    }

    /**
     * Stores the raw value with no conversion, so pixel sizes or the WRAP_CONTENT and MATCH_PARENT
     * constants all pass straight through.
     */
    @NotNull
    default <T extends ViewGroup.LayoutParams> T setWidth(@NotNull T params, int width) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.width = width;
        return params;
    }

    @NotNull
    default <T extends ViewGroup.LayoutParams> T setHeight(@NotNull T params, int height) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        params.height = height;
        return params;
    }

    @NotNull
    default View addView(
            @NotNull ViewGroup viewGroup,
            @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super View, Unit> builder) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Same as addViewWithId with no id, so the new view keeps View.NO_ID.
        return addViewWithId(viewGroup, null, lparams, builder);
    }

    @NotNull
    default View addViewWithId(
            @NotNull ViewGroup viewGroup,
            @Nullable Integer id,
            @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super View, Unit> builder) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Creates a plain View in the parent's context; the id is set only when one is given.
        View view = new View(viewGroup.getContext());
        if (id != null) view.setId(id);
        // The builder runs before the view is attached, so it configures a detached view; addView
        // then applies lparams, replacing any layout params the builder set.
        if (builder != null) builder.invoke(view);
        viewGroup.addView(view, lparams);
        return view;
    }

    @Nullable
    default Drawable getStyledDrawable(@NotNull View view, @NotNull int[] attrs, int index) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Attributes are resolved against the context's theme. index is a position in attrs, not
        // an attribute id: for attrs {a, b}, index 1 reads b.
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs);
        Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(...)");
        Drawable drawable = ta.getDrawable(index);
        // The TypedArray is recycled right after reading; the drawable has already been taken out
        // of it and is returned as is.
        ta.recycle();
        return drawable;
    }

    default int getStyledColor(@NotNull View view, @NotNull int[] attrs, int index, int defaultColor) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        TypedArray styledAttributes = view.getContext().obtainStyledAttributes(attrs);
        Intrinsics.checkNotNullExpressionValue(styledAttributes, "obtainStyledAttributes(...)");
        // defaultColor comes back when the attribute at index has no value in the theme.
        int color = styledAttributes.getColor(index, defaultColor);
        styledAttributes.recycle();
        return color;
    }
}
