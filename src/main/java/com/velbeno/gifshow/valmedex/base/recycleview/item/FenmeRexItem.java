/*
 * Builds a view model that holds component models grouped by the class they were registered under,
 * plus an observable integer state. addComponent either creates a component through its
 * no-argument constructor or takes one already built. In both cases it gives the component an
 * ActivityProvider wrapping this item, calls createScope, and appends it to that class's list.
 */
package com.velbeno.gifshow.valmedex.base.recycleview.item;

import app.valmedex.component.BaseViewModel;

import app.valmedex.component.ActivityProvider;

import observable.ObservableValue;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.ArrayList;
import java.util.HashMap;

public class FenmeRexItem extends BaseViewModel {

    /**
     * Keys are the exact Class passed to addComponent, so a subclass registered under its own
     * class gets a separate list. Adding the same class twice keeps both instances, in insertion
     * order.
     */
    public final HashMap<Class<? extends FenmeRexModel>, ArrayList<FenmeRexModel>>
        componentsByType = new HashMap<>();

    /**
     * Starts at -1 until setState is first called.
     */
    public ObservableValue<Integer> state = new ObservableValue<>(-1);

    public final void setState(int state) {
        this.state.setValue(state);
    }

    public final <T extends FenmeRexModel> T addComponent(Class<T> clazz) {
        try {
            // This needs an accessible no-argument constructor; otherwise the checked exception is
            // rethrown unchecked.
            T component = clazz.newInstance();
            addComponent(clazz, component);
            return component;
        } catch (InstantiationException | IllegalAccessException e) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's
            // return-path check.
            throw rethrow(e);
        }
    }

    protected final <T extends FenmeRexModel> void addComponent(
        Class<T> clazz, T componentModel) {
        // Each class's list is created lazily on its first registration.
        if (!componentsByType.containsKey(clazz)) {
            componentsByType.put(clazz, new ArrayList<FenmeRexModel>());
        }
        // The provider is set before createScope runs, so it is already present during scope setup.
        componentModel.setActivityProvider(new ActivityProvider(this));
        componentModel.createScope();
        ArrayList<FenmeRexModel> componentModels = componentsByType.get(clazz);
        if (componentModels != null) {
            componentModels.add(componentModel);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // E is inferred as RuntimeException at the call site, and the cast is erased, so the
        // original checked exception propagates unchanged.
        throw (E) thrown;
    }
}
