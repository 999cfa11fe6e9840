/*
 * Configures and creates TextViews. The align helpers set a TextView's content gravity and return
 * the view so calls can be chained. loadTypefaceFromAsset applies a font from the app's assets and
 * handles a load failure according to the logging flag and the debug state. addTextView passes a
 * null id to addTextViewWithId, which creates the view from the parent's context, sets the id,
 * runs an optional lambda and adds the view with the given params. The static $default bridges
 * replace omitted arguments with null.
 */
package app.view3;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.AppContextHolder;
import app.startup2.LogOptFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nIWrittenTextView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenTextView.kt\ncom/kwai/written/view/IWrittenTextView\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,51:1\n1#2:52\n*E\n")
public interface TextViewFactory {
    @NotNull
    Context getContext();

    /**
     * setGravity replaces the TextView's previous gravity, so alignTop followed by alignRight
     * leaves only RIGHT. Use alignCenter when both axes should be centred.
     */
    @NotNull
    default TextView alignVerticalCenter(@NotNull TextView $this$alignVerticalCenter) {
        Intrinsics.checkNotNullParameter($this$alignVerticalCenter, "<this>");
        $this$alignVerticalCenter.setGravity(Gravity.CENTER_VERTICAL);
        return $this$alignVerticalCenter;
    }

    @NotNull
    default TextView alignRight(@NotNull TextView $this$alignRight) {
        Intrinsics.checkNotNullParameter($this$alignRight, "<this>");
        $this$alignRight.setGravity(Gravity.RIGHT);
        return $this$alignRight;
    }

    @NotNull
    default TextView alignTop(@NotNull TextView $this$alignTop) {
        Intrinsics.checkNotNullParameter($this$alignTop, "<this>");
        $this$alignTop.setGravity(Gravity.TOP);
        return $this$alignTop;
    }

    @NotNull
    default TextView alignEnd(@NotNull TextView $this$alignEnd) {
        Intrinsics.checkNotNullParameter($this$alignEnd, "<this>");
        $this$alignEnd.setGravity(Gravity.END);
        return $this$alignEnd;
    }

    @NotNull
    default TextView alignCenter(@NotNull TextView $this$alignCenter) {
        Intrinsics.checkNotNullParameter($this$alignCenter, "<this>");
        $this$alignCenter.setGravity(Gravity.CENTER);
        return $this$alignCenter;
    }

    @NotNull
    default TextView alignBottom(@NotNull TextView $this$alignBottom) {
        Intrinsics.checkNotNullParameter($this$alignBottom, "<this>");
        $this$alignBottom.setGravity(Gravity.BOTTOM);
        return $this$alignBottom;
    }

    @NotNull
    default TextView alignCenterHorizontal(@NotNull TextView $this$alignCenterHorizontal) {
        Intrinsics.checkNotNullParameter($this$alignCenterHorizontal, "<this>");
        $this$alignCenterHorizontal.setGravity(Gravity.CENTER_HORIZONTAL);
        return $this$alignCenterHorizontal;
    }

    @NotNull
    default TextView alignLeft(@NotNull TextView $this$alignLeft) {
        Intrinsics.checkNotNullParameter($this$alignLeft, "<this>");
        $this$alignLeft.setGravity(Gravity.LEFT);
        return $this$alignLeft;
    }

    @NotNull
    default TextView alignStart(@NotNull TextView $this$alignStart) {
        Intrinsics.checkNotNullParameter($this$alignStart, "<this>");
        $this$alignStart.setGravity(Gravity.START);
        return $this$alignStart;
    }

    /**
     * The font is read from the asset manager of the TextView's own context. path is relative to
     * the assets folder, for example "fonts/x.ttf".
     */
    default void loadTypefaceFromAsset(@NotNull TextView $this$loadTypefaceFromAsset, @NotNull String path) {
        Intrinsics.checkNotNullParameter($this$loadTypefaceFromAsset, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        // On success, the new typeface replaces whatever typeface the view had before.
        try {
            $this$loadTypefaceFromAsset.setTypeface(
                    Typeface.createFromAsset(
                            $this$loadTypefaceFromAsset.getContext().getAssets(),
                            path
                    )
            );
        } catch (Throwable th) {
            // Every Throwable is caught, including a font that fails to load. The stack trace is
            // logged under the tag TextViewFactory only when LogOptFlag.logOptFlag is non-zero.
            if (LogOptFlag.logOptFlag != 0) {
                Log.e("TextViewFactory", Log.getStackTraceString(th));
            }
            // In a debug build the same Throwable is rethrown to the caller. Otherwise it is
            // dropped and the view keeps its previous typeface.
            if (AppContextHolder.isDebug()) {
                throw th;
            }
        }
    }

    @NotNull
    default TextView addTextView(@NotNull ViewGroup $this$textView,
                                 @NotNull ViewGroup.LayoutParams lparams,
                                 @Nullable Function1<? super TextView, Unit> function) {
        Intrinsics.checkNotNullParameter($this$textView, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return addTextViewWithId($this$textView, null, lparams, function);
    }

    @NotNull
    default TextView addTextViewWithId(@NotNull ViewGroup $this$textView, @Nullable Integer integer,
                                       @NotNull ViewGroup.LayoutParams lparams,
                                       @Nullable Function1<? super TextView, Unit> function) {
        Intrinsics.checkNotNullParameter($this$textView, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // The view takes the parent's context, not the factory's getContext.
        TextView textView = new TextView($this$textView.getContext());
        // The id is set before the lambda, so an id the lambda assigns takes precedence.
        if(integer != null) {
            textView.setId(integer);
        }
        if (function != null) {
            function.invoke(textView);
        }
        // The view is attached after the lambda, and addView applies lparams to it.
        $this$textView.addView(textView, lparams);
        return textView;
    }

    // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
    static TextView addTextView$default(TextViewFactory factory, ViewGroup group, ViewGroup.LayoutParams lparams,
                                        Function1 function, int mask, Object marker) {
        // A non-null marker always throws before the view is built.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: textView");
        }
        // Bit 0 is lparams and bit 1 is function, so mask 2 adds a plain TextView.
        return factory.addTextView(group, lparams, (mask & 2) != 0 ? null : function);
    }

    // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
    static TextView addTextViewWithId$default(TextViewFactory factory, ViewGroup group, Integer integer,
                                              ViewGroup.LayoutParams lparams, Function1 function, int mask,
                                              Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: textView");
        }
        // Bit 0 is the id, bit 1 lparams and bit 2 function. Mask 4 keeps the id but skips the
        // lambda.
        return factory.addTextViewWithId(group, (mask & 1) != 0 ? null : integer, lparams,
                (mask & 4) != 0 ? null : function);
    }
}
