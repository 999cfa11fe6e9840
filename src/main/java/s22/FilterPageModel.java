// The assets module's filter overlay model: whether the overlay is shown, and the
// observers that are told (by an OverlayEvent) when it is asked to show or hide. An observer is
// dropped when its lifecycle is destroyed.
package s22;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import observable.ObservableValue;
import q22.OverlayEvent;

public class FilterPageModel {
    private final ObservableValue<Boolean> visible = new ObservableValue<>(Boolean.FALSE);
    private final List<Function1<? super OverlayEvent, Unit>> observers = new ArrayList<>();

    /** True while the overlay is shown. */
    public ObservableValue<Boolean> liveState() {
        return visible;
    }

    public void setOverlayVisible(boolean show) {
        boolean wasShown = Boolean.TRUE.equals(visible.getValue());
        visible.setValue(show);
        if (wasShown != show) {
            OverlayEvent event = new OverlayEvent(show ? OverlayEvent.SHOW : OverlayEvent.HIDE);
            for (Function1<? super OverlayEvent, Unit> observer : new ArrayList<>(observers)) {
                observer.invoke(event);
            }
        }
    }

    public <E> void observeOverlayEvent(@NonNull Lifecycle lifecycle, @NonNull Class<E> type, @NonNull Function1<? super E, Unit> callback) {
        if (type != OverlayEvent.class || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        @SuppressWarnings("unchecked")
        Function1<? super OverlayEvent, Unit> observer = (Function1<? super OverlayEvent, Unit>) callback;
        observers.add(observer);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                observers.remove(observer);
            }
        });
    }

    /** Hides the overlay and forgets its observers. */
    public void release() {
        visible.setValue(Boolean.FALSE);
        observers.clear();
    }
}
