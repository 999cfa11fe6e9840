/*
 * Stores the observable LoadState source that its subclasses return; the no-arg constructor leaves
 * it null.
 */
package app.page.loadstate;

import app.action2.ActionLiveData;

import com.kwai.page.component.load.LoadState;

public abstract class LoadStateBase {

    public ActionLiveData<LoadState> loadStateSource;

    public LoadStateBase() {
    }

    public LoadStateBase(ActionLiveData<LoadState> source) {
        this.loadStateSource = source;
    }
}
