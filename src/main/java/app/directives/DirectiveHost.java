/*
 * Abstract KRViewBase for directive views, supplying a FlexContainer as the state holder and a
 * plain Event as the event handler.
 */
package app.directives;

import com.kwai.kcmp.core.base.StateHolder;
import com.kwai.kcmp.core.base.event.Event;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.FlexContainer;
import app.kcmp.base.KRViewBase;

public abstract class DirectiveHost extends KRViewBase {
    public DirectiveHost() {
    }

    @Override
    public StateHolder createStateHolder() {
        return new FlexContainer();
    }

    @Override
    @NotNull
    public Event createEventHandler() {
        return new Event();
    }
}
