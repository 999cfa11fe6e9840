/*
 * Context wrapper for a Toast whose getApplicationContext returns a ToastContext. That context
 * hands out a ToastWindowManager in place of the real window service. Each WindowManager call is
 * forwarded unchanged except addView: there a BadTokenException is reported through callback with
 * this wrapper's toast, and any other Throwable is dropped, so a failed window add ends quietly
 * instead of throwing. The chain is getApplicationContext, then getSystemService(WINDOW_SERVICE),
 * then addView.
 */
package velnovik;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

public final class ToastContextWrapper extends ContextWrapper {

    // ==================================================================================
    //  Field
    // ==================================================================================

    @NonNull public Toast toast;
    /**
     * May be null, in which case a BadTokenException is dropped without notice. It is read only
     * when addView fails.
     */
    public ToastCallback callback;

    // ==================================================================================
    //  Constructor
    // ==================================================================================

    public ToastContextWrapper(@NonNull Context base, @NonNull Toast toast) {
        super(base);
        this.toast = toast;
    }

    // ==================================================================================
    //  Public Method
    // ==================================================================================

    @Override
    public Context getApplicationContext() {
        // Builds a new ToastContext on every call, wrapping the base context's application
        // context.
        return new ToastContext(getBaseContext().getApplicationContext());
    }

    // ==================================================================================
    //  Inner Class
    // ==================================================================================

    public final class ToastContext extends ContextWrapper {

        public ToastContext(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(@NonNull String name) {
            // Only the window service is wrapped, and a new ToastWindowManager is created for each
            // lookup. Every other service name goes to the base context unchanged.
            if (Context.WINDOW_SERVICE.equals(name)) {
                return new ToastWindowManager((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }

    /**
     * A non-static inner class, so addView can reach the outer toast and callback fields.
     */
    public final class ToastWindowManager implements WindowManager {

        @NonNull public final WindowManager windowManager;

        public ToastWindowManager(WindowManager windowManager) {
            this.windowManager = windowManager;
        }

        @Override
        public Display getDefaultDisplay() {
            return windowManager.getDefaultDisplay();
        }

        @Override
        public void removeView(View view) {
            // Only addView is guarded; exceptions from this call and the other forwarded calls
            // reach the caller.
            windowManager.removeView(view);
        }

        @Override
        public void removeViewImmediate(View view) {
            windowManager.removeViewImmediate(view);
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // If the add fails, the view is never attached, and no exception of any kind leaves
            // this method.
            try {
                windowManager.addView(view, params);
            } catch (BadTokenException e) {
                // BadTokenException is WindowManager's nested exception, which this class can name
                // unqualified because it implements WindowManager.
                if (callback != null) {
                    callback.onBadToken(toast);
                }
            } catch (Throwable throwable) {
                // Ignore.
            }
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            windowManager.updateViewLayout(view, params);
        }

        @Override
        public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
            windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public android.graphics.Region getCurrentImeTouchRegion() {
            return windowManager.getCurrentImeTouchRegion();
        }

    }
}
