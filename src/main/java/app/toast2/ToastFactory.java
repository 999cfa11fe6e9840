/*
 * Creates ToastUtil popups from text or string resources, optionally with one of two fixed
 * drawable icons. Every entry point ends in build, which fills a fresh ToastUtil.Builder with the
 * text, the icon and, when given, the ToastOptions fields, then hands the builder to
 * ToastUtil.create. The convenience methods differ only in which icon they pick and which options
 * they set before delegating.
 */
package app.toast2;

import android.graphics.drawable.Drawable;

import com.kwai.library.widget.popup.common.PopupUtils;

public class ToastFactory {

    /**
     * Mutable set of display flags that build copies field by field onto the builder. A new
     * instance starts with showIcon true, every other flag false and gravity 0.
     */
    public static class ToastOptions {
        public boolean showIcon;
        public boolean cancelable;
        public boolean dismissOnTouch;
        public boolean autoDismiss;
        public boolean shadow;
        public int gravity;

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public ToastOptions() {
            this.showIcon = true;
            this.cancelable = false;
            this.dismissOnTouch = false;
            this.autoDismiss = false;
            this.shadow = false;
            this.gravity = 0;
        }

        /**
         * Same defaults as the no-argument constructor except showIcon, which the caller chooses.
         */
        public ToastOptions(boolean showIcon) {
            this.showIcon = showIcon;
            this.cancelable = false;
            this.dismissOnTouch = false;
            this.autoDismiss = false;
            this.shadow = false;
            this.gravity = 0;
        }


    }

    /**
     * Chain: makeWithIcon(message, true) sets cancelable true on default options, then
     * makeWithDefaultIcon attaches the default drawable and calls build.
     */
    @androidx.annotation.NonNull
    public static ToastUtil make(@androidx.annotation.NonNull CharSequence message) {
        return makeWithIcon(message, true);
    }

    /**
     * The icon may be null. Options may also be null; then no option is copied, and the builder
     * keeps whatever ToastUtil.newBuilder gave it.
     */
    @androidx.annotation.NonNull
    public static ToastUtil build(@androidx.annotation.NonNull CharSequence message, Drawable icon, ToastOptions options) {
        ToastUtil.Builder builder = ToastUtil.newBuilder();
        builder.setText(message);
        // extra is cleared on every build, whatever the options say.
        builder.extra = null;
        builder.setIcon(icon);
        if (options != null) {
            builder.setGravity(options.gravity);
            builder.showIcon = options.showIcon;
            builder.setCancelable(options.cancelable);
            builder.setDismissOnTouch(options.dismissOnTouch);
            builder.autoDismiss = options.autoDismiss;
            builder.shadow = options.shadow;
        }
        return ToastUtil.create(builder);
    }

    /**
     * The boolean only sets cancelable; the icon always comes from makeWithDefaultIcon.
     */
    @androidx.annotation.NonNull
    public static ToastUtil makeWithIcon(@androidx.annotation.NonNull CharSequence message, boolean cancelable) {
        ToastOptions options = new ToastOptions();
        options.setCancelable(cancelable);
        return makeWithDefaultIcon(message, options);
    }

    /**
     * Passes no icon and is not cancelable: makeCustom(message, false, 0) gives build a null
     * drawable, though showIcon stays true from the option defaults.
     */
    @androidx.annotation.NonNull
    public static ToastUtil makePlain(@androidx.annotation.NonNull CharSequence message) {
        return makeCustom(message, false, 0);
    }

    @androidx.annotation.NonNull
    public static ToastUtil makeFromRes(int resId) {
        return makeWithIcon(PopupUtils.getString(resId), true);
    }

    @androidx.annotation.NonNull
    public static ToastUtil makeFromResPlain(int resId) {
        return makePlain(PopupUtils.getString(resId));
    }

    /**
     * Passes null options, so build copies no flags; only the text and the warning drawable reach
     * the builder.
     */
    @androidx.annotation.NonNull
    public static ToastUtil makeWarningFromRes(int resId) {
        return makeWithWarningIcon(PopupUtils.getString(resId), null);
    }

    @androidx.annotation.NonNull
    public static ToastUtil makeWithDefaultIcon(@androidx.annotation.NonNull CharSequence message, ToastOptions options) {
        // drawable resource id
        return build(message, PopupUtils.getDrawable(2131233629), options);
    }

    /**
     * Passes a null icon and default options apart from gravity, so cancelable stays false.
     */
    @androidx.annotation.NonNull
    public static ToastUtil makeWithGravity(@androidx.annotation.NonNull CharSequence message, int gravity) {
        ToastOptions options = new ToastOptions();
        options.setGravity(gravity);
        return build(message, null, options);
    }

    @androidx.annotation.NonNull
    public static ToastUtil makeWithWarningIcon(@androidx.annotation.NonNull CharSequence message, ToastOptions options) {
        // drawable resource id
        return build(message, PopupUtils.getDrawable(2131233630), options);
    }


    /**
     * Both setters just assign fields, so their order makes no difference.
     */
    @androidx.annotation.NonNull
    public static ToastUtil makeCustom(@androidx.annotation.NonNull CharSequence message, boolean cancelable, int gravity) {
        ToastOptions options = new ToastOptions();
        options.setGravity(gravity);
        options.setCancelable(cancelable);
        return build(message, null, options);
    }
}
