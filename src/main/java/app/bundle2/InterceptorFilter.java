/*
 * Same check as InterceptorApplier, applied in updateBundleObservable to the network or fallback
 * result; a rule rejection fails the stream rather than filtering the bundle out.
 */
package app.bundle2;

import obvilio.ObviLioInfo;
import java.util.List;
import io.reactivex.functions.Predicate;
import app.kxb.versioncheck.BundleVersionChecker;

public final class InterceptorFilter<T> implements Predicate<ObviLioInfo> {
    public final List rules;

    public InterceptorFilter(List list) {
        this.rules = list;
    }

    @Override
    public boolean test(ObviLioInfo obviLioInfo) {
        BundleVersionChecker.INSTANCE.checkAll(obviLioInfo, this.rules);
        return true;
    }
}
