/*
 * Contract for code that is told when a React Native event is dispatched.
 */
package app.rn.view;

import com.facebook.react.uimanager.events.Event;

public interface EventDispatchListener {
    void onEventDispatch(Event viewEvent);
}
