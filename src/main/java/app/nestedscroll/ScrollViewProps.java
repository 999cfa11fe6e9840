/*
 * Holds a scroll view's configuration and applies updates to it. setProperty maps incoming keys to
 * typed fields, accepting a boolean either as a Boolean or as the integer 1, and sends the
 * nestedScroll value through parseNestedScrollOptions to build a NestedScrollOptions. The content
 * inset is set in two steps: setContentInsetSpec stores a space-separated string, and
 * parseContentInset later turns it into four floats. Through setContentInset, those floats become
 * margins on the registered content view. A registered ScrollListener receives positions via
 * notifyScroll.
 */
package app.nestedscroll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.kcmp.component.kwui.android.component.scroller.NestedScrollMode;

import java.util.List;
import java.util.Locale;

import kwui.props.KwuiBaseProps;

import log.Log2;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollViewProps extends KwuiBaseProps {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public ScrollListener listener;
    /**
     * scrollEnabled, bounces and isVertical start true, and the other flags start false until
     * setProperty changes them.
     */
    public boolean scrollEnabled = true;
    public boolean pagingEnabled;
    public boolean showScrollIndicator;
    public boolean bounces = true;
    /**
     * Used when no scrollEventThrottle has been given and whenever the value sent is not an
     * Integer.
     */
    public int scrollEventThrottle = 400;
    @NotNull
    public String softInputMode = "";
    public boolean isVertical = true;
    /**
     * Starts with SELF_ONLY in both directions, the same value parseNestedScrollOptions restores
     * when its JSON fails to parse.
     */
    @NotNull
    public NestedScrollOptions nestedScrollOptions = new NestedScrollOptions(null, null, 3, null);
    /**
     * Last inset given to setContentInset, kept as floats even though the applied margins are
     * truncated ints.
     */
    public float contentInsetTop;
    public float contentInsetLeft;
    public float contentInsetBottom;
    public float contentInsetRight;
    /**
     * Raw inset text read by parseContentInset; a zero-length value makes that call return at
     * once.
     */
    @NotNull
    public String contentInsetSpec = "";
    /**
     * Target of the setContentInset margins; until setContentView is called, insets are only
     * stored.
     */
    @Nullable
    public View contentView;

    public final boolean getBounces() {
        return this.bounces;
    }

    @Nullable
    public final ScrollListener getListener() {
        return this.listener;
    }

    @NotNull
    public final NestedScrollOptions getNestedScrollOptions() {
        return this.nestedScrollOptions;
    }

    public final boolean getPagingEnabled() {
        return this.pagingEnabled;
    }

    public final boolean getScrollEnabled() {
        return this.scrollEnabled;
    }

    public final boolean getShowScrollIndicator() {
        return this.showScrollIndicator;
    }

    // Spec format: "top left bottom right [flag]", separated by spaces
    public final void parseContentInset() {
        // notEmpty is 1 only for a spec with at least one character; otherwise the method returns
        // without touching the inset.
        int notEmpty = 0;
        if(this.contentInsetSpec.length() > 0) {
            notEmpty = 1;
        }

        if(notEmpty == 0) {
            return;
        }

        try {
            // Splits on single spaces, so doubled spaces give empty parts, which parse as 0. For
            // "10 20 30 40 true" this gives top 10, left 20, bottom 30, right 40 and animated
            // true.
            List parts = StringsKt.split(this.contentInsetSpec, new String[]{" "}, false, 0);
            // With fewer than four parts, such as "10 20 30", nothing is applied and the previous
            // inset stays.
            if(parts.size() >= 4) {
                // Any part that is not a number, such as "x", counts as 0 rather than rejecting
                // the whole spec.
                Float parsed = StringsKt.toFloatOrNull(((String)parts.get(0)));
                float defaultValue = 0.0f;
                float top = parsed != null ? ((float)parsed) : 0.0f;
                parsed = StringsKt.toFloatOrNull(((String)parts.get(1)));
                float left = parsed != null ? ((float)parsed) : 0.0f;
                parsed = StringsKt.toFloatOrNull(((String)parts.get(2)));
                float bottom = parsed != null ? ((float)parsed) : 0.0f;
                parsed = StringsKt.toFloatOrNull(((String)parts.get(3)));
                float right = parsed != null ? ((float)parsed) : defaultValue;
                boolean animated = false;
                if(parts.size() > 4) {
                    // The fifth part must be exactly "true" or "false" to count; anything else,
                    // including "TRUE", leaves animated false. Parts after the fifth are ignored.
                    Boolean parsedFlag = StringsKt.toBooleanStrictOrNull(((String)parts.get(4)));
                    if(parsedFlag != null) {
                        animated = ((boolean)parsedFlag);
                    }
                }

                this.setContentInset(top, left, bottom, right, animated);
            }
        }
        catch(Throwable throwable) {
            // A failure is logged together with the spec that caused it, and it is not rethrown.
            Log2 logger = Log2.INSTANCE;
            StringBuilder message = new StringBuilder();
            message.append("Error parsing content inset when end drag: ");
            message.append(this.contentInsetSpec);
            logger.error("KWUIScrollViewProps", message.toString(), throwable);
        }
    }

    public ScrollViewProps(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super(context);
    }

    /**
     * Only stores the text; the inset changes when parseContentInset runs.
     */
    public final void setContentInsetSpec(@NotNull String params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.contentInsetSpec = params;
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setContentView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.contentView = view;
    }

    public final void setListener(@Nullable ScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    public final NestedScrollMode parseScrollMode(String value) {
        // Upper-cases with Locale.ROOT so "parallel" or "Self_Only" match whatever the device
        // locale is.
        Locale locale = Locale.ROOT;
        String upperCase = value.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        switch(upperCase) {
            case "PARALLEL": {
                return NestedScrollMode.PARALLEL;
            }
            case "PARENT_FIRST": {
                return NestedScrollMode.PARENT_FIRST;
            }
            case "SELF_FIRST": {
                return NestedScrollMode.SELF_FIRST;
            }
            case "SELF_ONLY": {
                return NestedScrollMode.SELF_ONLY;
            }
        }

        // Unknown names fall back to SELF_FIRST, unlike a missing JSON key, which
        // parseNestedScrollOptions treats as SELF_ONLY. For example, {"forward":"up"} gives
        // forward SELF_FIRST and backward SELF_ONLY.
        return NestedScrollMode.SELF_FIRST;
    }

    public final void parseNestedScrollOptions(String json) {
        try {
            // Text that is not a JSON object throws here and reaches the catch, which restores
            // SELF_ONLY for both directions and logs the input.
            JSONObject object = new JSONObject(json);
            String forward = object.optString("forward", "SELF_ONLY");
            String backward = object.optString("backward", "SELF_ONLY");
            Intrinsics.checkNotNull(forward);
            NestedScrollMode forwardMode = this.parseScrollMode(forward);
            Intrinsics.checkNotNull(backward);
            NestedScrollMode backwardMode = this.parseScrollMode(backward);
            this.nestedScrollOptions = new NestedScrollOptions(forwardMode, backwardMode);
        }
        catch(Exception exception) {
            this.nestedScrollOptions = new NestedScrollOptions(null, null, 3, null);
            Log2 logger = Log2.INSTANCE;
            StringBuilder message = new StringBuilder();
            message.append("Error parsing nested scroll options: ");
            message.append(json);
            logger.error("KWUIScrollViewProps", message.toString(), exception);
        }
    }

    @Override  // kwui.props.KwuiBaseProps
    public boolean setProperty(@NotNull String propKey, @NotNull Object propValue) {
        Intrinsics.checkNotNullParameter(propKey, "propKey");
        Intrinsics.checkNotNullParameter(propValue, "propValue");
        // Each handled key returns true, and unknown keys go to KwuiBaseProps. Boolean keys take a
        // Boolean as it is, or an Integer where only 1 means true. Any other type, such as the
        // string "true", sets false.
        switch(propKey) {
            case "bounces": {
                Boolean booleanValue = propValue instanceof Boolean ? ((Boolean)propValue) : null;
                if(booleanValue != null) {
                    this.bounces = booleanValue;
                }
                else {
                    Integer intValue = propValue instanceof Integer ? ((Integer)propValue) : null;
                    this.bounces = intValue != null && intValue.intValue() == 1;
                }

                return true;
            }
            case "isVertical": {
                Boolean booleanValue = propValue instanceof Boolean ? ((Boolean)propValue) : null;
                if(booleanValue != null) {
                    this.isVertical = booleanValue;
                }
                else {
                    Integer intValue = propValue instanceof Integer ? ((Integer)propValue) : null;
                    this.isVertical = intValue != null && intValue.intValue() == 1;
                }

                return true;
            }
            case "nestedScroll": {
                // The value is turned into text with toString and read as JSON.
                this.parseNestedScrollOptions(propValue.toString());
                return true;
            }
            case "pagingEnabled": {
                Boolean booleanValue = propValue instanceof Boolean ? ((Boolean)propValue) : null;
                if(booleanValue != null) {
                    this.pagingEnabled = booleanValue;
                }
                else {
                    Integer intValue = propValue instanceof Integer ? ((Integer)propValue) : null;
                    this.pagingEnabled = intValue != null && intValue.intValue() == 1;
                }

                return true;
            }
            case "scrollEnabled": {
                Boolean booleanValue = propValue instanceof Boolean ? ((Boolean)propValue) : null;
                if(booleanValue != null) {
                    this.scrollEnabled = booleanValue;
                }
                else {
                    Integer intValue = propValue instanceof Integer ? ((Integer)propValue) : null;
                    this.scrollEnabled = intValue != null && intValue.intValue() == 1;
                }

                return true;
            }
            case "scrollEventThrottle": {
                Integer intValue = propValue instanceof Integer ? ((Integer)propValue) : null;
                // A non-Integer value, such as the Double 16.0, resets the throttle to 400 rather
                // than keeping the previous value.
                this.scrollEventThrottle = intValue != null ? intValue.intValue() : 400;
                return true;
            }
            case "showScrollIndicator": {
                Boolean booleanValue = propValue instanceof Boolean ? ((Boolean)propValue) : null;
                if(booleanValue != null) {
                    this.showScrollIndicator = booleanValue;
                }
                else {
                    Integer intValue = propValue instanceof Integer ? ((Integer)propValue) : null;
                    this.showScrollIndicator = intValue != null && intValue.intValue() == 1;
                }

                return true;
            }
            case "softInputMode": {
                this.softInputMode = propValue.toString();
                return true;
            }
            default: {
                return super.setProperty(propKey, propValue);
            }
        }
    }

    public final void notifyScroll(int x, int y, long timestamp) {
        // Copies the field into a local so the null check and the call use the same listener; the
        // long timestamp is boxed into the nullable Long the listener takes.
        ScrollListener listener = this.listener;
        if(listener != null) {
            listener.onScroll(x, y, timestamp);
        }
    }

    /**
     * Stores all four values. If a content view is set and its layout params support margins, it
     * then applies them as margins in left, top, right, bottom order.
     */
    public final void setContentInset(float top, float left, float bottom, float right, boolean animated) {
        this.contentInsetTop = top;
        this.contentInsetLeft = left;
        this.contentInsetBottom = bottom;
        this.contentInsetRight = right;
        View contentView = this.contentView;
        if(contentView != null) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams)layoutParams;
            }
            else {
                params = null;
            }

            if(params != null) {
                // Casting truncates toward zero, so 12.7 becomes 12 and -3.5 becomes -3. Passing
                // the params back through setLayoutParams makes the view lay out again with the
                // new margins.
                params.setMargins((int)left, (int)top, (int)right, (int)bottom);
                contentView.setLayoutParams(params);
            }
        }
    }
}
