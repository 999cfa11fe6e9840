package qrcode.resolver;

import android.app.Activity;

import java.util.concurrent.Callable;

import qrrequest.ResolverConfig;
import qrlog.QrLog;
import app.qrcode.QRCodeResolver;

public final class QRCodeHandleTask implements Callable<ResolverConfig> {
    public final QRCodeResolverManager manager;
    public final Activity activity;
    public final ResolverConfig[] scanItems;
    public final ResolverConfig scanResult;

    public QRCodeHandleTask(QRCodeResolverManager manager, Activity activity,
                     ResolverConfig[] scanItems,
                     ResolverConfig scanResult) {
        this.manager = manager;
        this.activity = activity;
        this.scanItems = scanItems;
        this.scanResult = scanResult;
    }

    @Override
    public ResolverConfig call() {
        boolean matched = false;
        boolean handled = false;

        // Only the first slot of scanItems is read; the array holds one item.
        for (QRCodeResolver resolver : manager.orderedResolvers) {
            if (resolver.isUrlAllowed(scanItems[0])) {
                matched = true;
                // Process ordered resolvers one by one until success
                handled = resolver.resolve(activity, scanItems[0]);
                // Stop at the first resolver that handled the code and is not flagged to pass it on
                if (!resolver.enabled && handled) {
                    if (scanResult.getQRCodeLogListener() != null) {
                        scanResult.getQRCodeLogListener().onResolveResult(resolver, false);
                    }
                    QrLog.info("QRCodeResolverManager",
                               "handleQRCode processResolvers result succeed,resolver is" + resolver);
                    break;
                }
            }
        }

        // When set, the fallback resolver runs only if no ordered resolver handled the code, and
        // its result never changes matched or handled.
        if (!handled && manager.fallbackResolver != null) {
            manager.fallbackResolver.resolve(activity, scanItems[0]);
        }

        // handled keeps only the last matching resolver's result. If a pass-through resolver
        // succeeds and a later one fails, this still logs a failure.
        if (!handled) {
            if (matched) {
                QrLog.warn("QRCodeResolverManager",
                           "handleQRCode processResolvers result no resolvers");
            } else {
                QrLog.warn("QRCodeResolverManager",
                           "handleQRCode processResolvers result no matched");
            }
        }

        // Returns the same scanResult object it was given, whatever the outcome.
        return scanResult;
    }
}
