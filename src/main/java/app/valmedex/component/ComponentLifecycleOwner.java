package app.valmedex.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlinx.coroutines.o_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wj2.d0_2;
import wj2.r0_2;

import zi2.l0_2;

/**
 * LifecycleOwner for a component, carrying its own coroutine scope alongside the registry.
 */
public class ComponentLifecycleOwner implements LifecycleOwner {
    @Nullable
    public LifecycleRegistry lifecycleRegistry;

    @NotNull
    public d0_2 scope;

    public ComponentLifecycleOwner() {
        if (PatchProxy.applyVoid(this, ComponentLifecycleOwner.class, "1")) {
            return;
        }
        this.scope = o_2.a(r0_2.a());
    }

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        Object apply = PatchProxy.apply(this, ComponentLifecycleOwner.class, "4");
        if (apply != PatchProxyResult.class) {
            return (Lifecycle) apply;
        }
        // The registry is created lazily, on the first getLifecycle call.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
        }
        LifecycleRegistry lifecycleRegistry2 = this.lifecycleRegistry;
        l0_2.m(lifecycleRegistry2);
        return lifecycleRegistry2;
    }

    public final void handleLifecycleEvent(@NotNull Lifecycle.Event event) {
        if (PatchProxy.applyVoidOneRefs(event, this, ComponentLifecycleOwner.class, "3")) {
            return;
        }
        l0_2.p(event, "event");
        Lifecycle.Event event2 = Lifecycle.Event.ON_DESTROY;
        // For ON_DESTROY, the scope is handled before registry observers receive the event.
        if (event == event2) {
            o_2.f(this.scope, null, 1, null);
        }
        // Events sent before any getLifecycle call are dropped, since no registry exists yet.
        LifecycleRegistry lifecycleRegistry2 = this.lifecycleRegistry;
        if (lifecycleRegistry2 != null) {
            lifecycleRegistry2.handleLifecycleEvent(event);
        }
    }
}
