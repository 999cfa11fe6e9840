/*
 * Runs a bundle's version rules as a stream predicate. Each test gathers a minimum-version rule
 * for the configured type plus any extra rules, then passes them with the tested item to the
 * shared version checker.
 */
package app.bundle2;

import app.kxb.versioncheck.BundleVersionChecker;
import app.kxb.versioncheck.MinBundleVersionRule;

import java.util.ArrayList;
import java.util.List;

import obvilio.ObviLioInfo;

public final class BundleFilter<T> implements io.reactivex.functions.Predicate {
    public final int type;
    public final List bundles;

    @Override
    public boolean test(final Object o) {
        final ObviLioInfo obviLioInfo = (ObviLioInfo) o;
        final ArrayList list = new ArrayList();
        // A type of -1 means no minimum-version rule is added.
        if (this.type != -1) {
            final MinBundleVersionRule e = new MinBundleVersionRule(this.type);
            list.add(e);
        }
        final boolean b = this.bundles == null || this.bundles.isEmpty();
        if (!b) {
            list.addAll(this.bundles);
        }
        BundleVersionChecker.INSTANCE.checkAll(obviLioInfo, list);
        // The result is true whatever checkAll finds, unless checkAll throws.
        return true;
    }

    public BundleFilter(final int type, final List bundles) {
        this.type = type;
        this.bundles = bundles;
    }
}
