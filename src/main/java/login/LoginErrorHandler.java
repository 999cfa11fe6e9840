/*
 * Shared RxJava error consumer for login failures: it shows a toast built from a fixed message
 * plus the throwable's text, then hands the throwable to ExceptionHandler with the application
 * context.
 */
package login;

import app.context.AppContextHolder;
import app.toast2.ToastUtil;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import io.reactivex.functions.Consumer;

public final class LoginErrorHandler implements Consumer {
    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler();

    @Override
    public final void accept(Object error) {
        // A non-Throwable argument fails here with ClassCastException, before any toast or
        // reporting.
        Throwable throwable = (Throwable) error;
        // Reads the login tag; the value itself is not used.
        String tag = LoginConstants.TAG;
        ToastUtil.show(2131887154,
                "\u767b\u5f55\u5931\u8d25: " + throwable + "\n \u8bf7\u786e\u4fdd\u5f53\u524d\u7f51\u7edc\u4e3a\u516c\u53f8\u5185\u7f51 \n\u6216\u8005 call liming");
        ExceptionHandler.handleException(AppContextHolder.CONTEXT, throwable);
    }
}
