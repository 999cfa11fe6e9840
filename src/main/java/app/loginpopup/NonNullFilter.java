/*
 * RxJava filter that lets an item through only when the item is non-null and the
 * BindNewMobileHelper callback is currently set.
 */
package app.loginpopup;

import com.velbeno.login.util.BindNewMobileHelper;
import io.reactivex.functions.Predicate;

public final class NonNullFilter implements Predicate {
    public final BindNewMobileHelper model;

    public NonNullFilter(BindNewMobileHelper model) {
        this.model = model;
    }

    @Override
    public final boolean test(final Object o) {
        return this.model.callback != null && o != null;
    }
}
