/*
 * Contract for a source that lets ListUpdateListener instances subscribe to and unsubscribe from
 * its list change events.
 */
package list.change;

import app.groot.GrootIdProvider;

import androidx.annotation.NonNull;

import model.listener.ListUpdateListener;

public interface ListObservable<MODEL extends GrootIdProvider> {

    void addListener(@NonNull ListUpdateListener<MODEL> listener);

    void removeListener(@NonNull ListUpdateListener<MODEL> listener);
}
