package jserror;

import com.facebook.react.bridge.ReactContext;

/** Told of each error the JS side of a KRN page raises, with its message and extra data as JSON. */
public interface JsErrorHandler {
    void onJavascriptException(ReactContext reactContext, boolean isFatal, String message, String extraDataJson);
}
