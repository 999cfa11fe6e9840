/*
 * Exposes a platform WebStorage.QuotaUpdater through the alternate API's QuotaUpdater interface,
 * passing each new quota value through unchanged.
 */
package app.webkit.compat;

import com.kuaishou.webkit.WebStorage;

public class SystemQuotaUpdaterAdapter implements WebStorage.QuotaUpdater {
    public android.webkit.WebStorage.QuotaUpdater delegate;

    public SystemQuotaUpdaterAdapter(android.webkit.WebStorage.QuotaUpdater delegate) {
        this.delegate = delegate;
    }

    @Override
    public void updateQuota(long newQuota) {
        delegate.updateQuota(newQuota);
    }
}
