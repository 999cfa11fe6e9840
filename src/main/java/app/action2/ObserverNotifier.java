/*
 * Runnable that gives an observer the live data's value at run time, not at creation, so updates
 * made after scheduling are seen.
 */
package app.action2;

import androidx.lifecycle.Observer;

public class ObserverNotifier<T> implements Runnable{
    public final ActionLiveData<T> liveData;
    public final Observer<? super T> observer;

    public ObserverNotifier(ActionLiveData<T> liveData, Observer<? super T> observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void run() {
        this.observer.onChanged(this.liveData.getValue());
    }
}
