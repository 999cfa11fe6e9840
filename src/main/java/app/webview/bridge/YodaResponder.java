/*
 * Builds a typed YodaResult from a result value and an error string.
 */
package app.webview.bridge;

import com.velbeno.gifshow.webview.yoda.YodaResult;

public interface YodaResponder<T> {
    YodaResult<T> respond(T result, String error);
}
