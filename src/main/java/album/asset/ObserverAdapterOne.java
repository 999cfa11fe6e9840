/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value.
 */
package album.asset;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapterOne implements Observer {
    public final Function1 function;

    public ObserverAdapterOne(Function1 function) {
        this.function = function;
    }

    /**
     * The function's return value is dropped, because Observer.onChanged returns nothing.
     */
    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
