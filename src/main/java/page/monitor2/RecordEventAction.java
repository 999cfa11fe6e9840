/*
 * Formats one lifecycle entry and stores it in PageActivityTracker.logs. The time, the page's
 * class name and hash code, and the method name, optionally followed by whether a bundle was
 * present, are appended to the shared logBuilder. The text is then copied into the list and the
 * builder is cleared.
 */
package page.monitor2;

import android.os.Bundle;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordEventAction extends Lambda implements Function0 {
    public final Object page;
    public final String name;
    public final boolean recordBundle;
    public final Bundle bundle;

    @Override
    public Object invoke() {
        recordNow();
        return Unit.INSTANCE;
    }

    public final void recordNow() {
        try {
            // The leading newline is part of the stored entry, so each entry starts on a new line
            // when entries are joined.
            StringBuilder time = PageActivityTracker.INSTANCE.logBuilder.append("\ntime: ");
            long currentTimeMillis = System.currentTimeMillis();
            // A clock reading of zero or less is written as unknown instead of being formatted.
            String sTime = currentTimeMillis <= 0 ? "unknown" : PageActivityTracker.INSTANCE.dateFormat.format(new Date(currentTimeMillis));
            // Example entry: time: <formatted>,name: MainActivity@12345,method: onActivityResumed.
            // The class name is fully qualified.
            StringBuilder nameBuilder = time.append(sTime).append(",name: ")
                    .append(page.getClass().getName())
                    .append("@")
                    .append(page.hashCode())
                    .append(",method: ")
                    .append(name);

            if (recordBundle) {
                // Only the presence of the bundle is written, as true or false, never its
                // contents.
                nameBuilder.append(",has bundle: ").append(bundle != null);
            }

            // The string is copied before the builder is cleared, so the stored entry is not
            // affected by setLength.
            String logMessage = PageActivityTracker.INSTANCE.logBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(logMessage, "mStringBuilder.toString()");
            // The lock makes the size check, removal and add one step among threads that lock the
            // same list.
            synchronized (PageActivityTracker.INSTANCE.getLogs()) {
                // At 200 entries the oldest is removed first. Example: with 200 stored, one is
                // removed and one added, leaving 200.
                if (PageActivityTracker.INSTANCE.getLogs().size() >= 200) {
                    PageActivityTracker.INSTANCE.getLogs().remove(0);
                }
                PageActivityTracker.INSTANCE.getLogs().add(logMessage);
            }
            PageActivityTracker.INSTANCE.logBuilder.setLength(0);
        } catch (Exception e) {
            // Any exception during formatting is printed, and no entry is added for this event.
            e.printStackTrace();
        }
    }

    public RecordEventAction(Object page, String name, boolean recordBundle, Bundle bundle) {
        super(0);
        this.page = page;
        this.name = name;
        this.recordBundle = recordBundle;
        this.bundle = bundle;
    }
}
