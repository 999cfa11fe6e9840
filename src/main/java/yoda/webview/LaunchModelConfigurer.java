/*
 * Applies the app's default settings to a LaunchModel: progress bar colour, slide-back behaviour,
 * progress bar, error page and autofocus. Returns the same instance.
 */
package yoda.webview;

import android.annotation.SuppressLint;

import app.exception.AppContext;
import app.utils.ColorUtils;

import com.kwai.yoda.model.LaunchModel;

import yoda.launch.LaunchListener;

public class LaunchModelConfigurer implements LaunchListener {
    @Override
    @SuppressLint("RestrictedApi")
    public Object apply(Object input) {
        // Any input that is not a LaunchModel throws ClassCastException.
        LaunchModel model = (LaunchModel) input;
        int color = AppContext.getColor(2131101781);
        // The resolved colour int is turned into a hex string because the setter takes text.
        model.setProgressBarColor(ColorUtils.toHexString(color),10);
        model.setSlideBackBehavior("default", 10);
        model.setEnableProgress(true, 10);
        model.setEnableErrorPage(true, 10);
        model.setAutoFocus(false, 10);
        return model;
    }
}
