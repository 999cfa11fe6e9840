package lr0;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import app.krn.container.FloatingConfig;

import launch.KrnLaunchModelParser;

import util.DimensionUtils;

/**
 * Builds the config of a floating KRN page (bottom sheet, dialog) from its link, e.g.
 * {@code kwai://kds/react/bottom_sheet?bundleId=B&componentName=C&height=0.783&cornerRadius=16}.
 * The page itself is the link's launch model; the other query parameters are the container's:
 * width and height (a number up to 1 is that share of the screen, "0.6h" a share of the screen
 * height, "800px" pixels, a larger number dp), cornerRadius and position (dp), maskOpacity, slideOffsetThreshold,
 * foldRatio, foldState, in/out (the enter and exit animation sides), gravity, useBottomSheetV2 or
 * floatingType (1: the V2 container), outsideCancelable, swipeBackEnabled and cancelable (1 or 0,
 * 1 when absent), style (1: fixed height), animDuration (ms), layoutStyle (the navigation bar's
 * style), pushOrientation ("horizontal") and bottomNavigationBarColor.
 */
public final class FloatingConfigParser {
    private FloatingConfigParser() {
    }

    /** @throws IllegalStateException when the link names no bundle or component */
    public static FloatingConfig parse(Context context, Uri uri) {
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.params = KrnLaunchModelParser.parse(uri);
        builder.width = size(context, uri.getQueryParameter("width"), DimensionUtils.getScreenWidth(context));
        builder.height = size(context, uri.getQueryParameter("height"), DimensionUtils.getScreenHeight(context));
        builder.animDuration = dp(context, uri.getQueryParameter("cornerRadius"));
        builder.position = dp(context, uri.getQueryParameter("position"));
        builder.maskOpacity = uri.getQueryParameter("maskOpacity");
        builder.slideOffsetThreshold = uri.getQueryParameter("slideOffsetThreshold");
        // Without a fold ratio the sheet opens at its full height (0: not folded).
        builder.foldRatio = uri.getQueryParameter("foldRatio") != null ? uri.getQueryParameter("foldRatio") : "0";
        builder.foldState = number(uri.getQueryParameter("foldState"), 0);
        builder.title = uri.getQueryParameter("in");
        // Without an exit side, none (empty): a floating page that starts again after a pause picks
        // its window animation by this side.
        builder.url = uri.getQueryParameter("out") != null ? uri.getQueryParameter("out") : "";
        builder.componentName = uri.getQueryParameter("gravity");
        builder.minWidth = number(uri.getQueryParameter("useBottomSheetV2"), 0) == 1
                || number(uri.getQueryParameter("floatingType"), 0) == 1 ? 1 : 0;
        builder.outsideCancelable = number(uri.getQueryParameter("outsideCancelable"), 1) == 1;
        builder.swipeBackEnabled = number(uri.getQueryParameter("swipeBackEnabled"), 1) == 1;
        builder.cancelable = number(uri.getQueryParameter("cancelable"), 1) == 1;
        builder.style = number(uri.getQueryParameter("style"), 0);
        builder.elevation = number(uri.getQueryParameter("animDuration"), 0);
        builder.animStyle = number(uri.getQueryParameter("layoutStyle"), 0);
        builder.orientation = "horizontal".equals(uri.getQueryParameter("pushOrientation")) ? 1 : 0;
        String navigationBarColor = uri.getQueryParameter("bottomNavigationBarColor");
        if (navigationBarColor != null && !navigationBarColor.isEmpty()) {
            try {
                builder.priority = Color.parseColor(navigationBarColor);
            } catch (IllegalArgumentException e) {
                builder.priority = -1;
            }
        }
        return new FloatingConfig(builder);
    }

    /** A share of the screen (up to 1; with an "h" suffix, of its height), pixels ("px") or dp; 0 when absent or unreadable. */
    static int size(Context context, String value, int screen) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            if (value.endsWith("px")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
            }
            boolean share = value.endsWith("h");
            float number = Float.parseFloat(share ? value.substring(0, value.length() - 1) : value);
            if (share || number <= 1f) {
                return Math.round((share ? DimensionUtils.getScreenHeight(context) : screen) * Math.max(0f, Math.min(number, 1f)));
            }
            return DimensionUtils.dip2px(context, number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int dp(Context context, String value) {
        int number = number(value, 0);
        return number > 0 ? DimensionUtils.dip2px(context, number) : 0;
    }

    private static int number(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Math.round(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
