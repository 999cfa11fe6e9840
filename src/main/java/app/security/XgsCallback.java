/*
 * Callback interface for success, KXGSException failures, info strings and two-string reports.
 * NO_OP implements all four methods with empty bodies, so every call on it is ignored.
 */
package app.security;

import com.kuaishou.security.xgs.logic.event.KXGSException;

public interface XgsCallback {
    public static final XgsCallback NO_OP = new XgsCallback() {
        public void onSuccess() {
        }

        public void onException(KXGSException kXGSException) {
        }

        public void onInfo(String str) {
        }

        public void report(String str, String str2) {
        }
    };

    void onException(KXGSException kXGSException);

    void onInfo(String str);

    void onSuccess();

    void report(String str, String str2);
}
