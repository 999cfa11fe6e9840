package list.change;

import app.groot.GrootIdProvider;

import g0.a_2;

import model.listener.ListUpdateListener;

/**
 * Registers listeners that receive change callbacks for a list of MODEL items.
 */
public interface ListObservable<MODEL extends GrootIdProvider> {

    void addListener(@a_2 ListUpdateListener<MODEL> listener);

    void removeListener(@a_2 ListUpdateListener<MODEL> listener);
}
