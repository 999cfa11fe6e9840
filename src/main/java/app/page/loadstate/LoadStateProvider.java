/*
 * Gives access to an observable stream of LoadState values.
 */
package app.page.loadstate;

import app.action2.ActionLiveData;

import com.kwai.page.component.load.LoadState;

public interface LoadStateProvider {

    ActionLiveData<LoadState> getLoadState();

}
