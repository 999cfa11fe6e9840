/*
 * LifecycleOwner for a component that creates its LifecycleRegistry lazily on first use and owns a
 * coroutine scope on the default dispatcher; handleLifecycleEvent forwards events to the registry
 * and cancels the scope when ON_DESTROY arrives.
 */
package app.valmedex.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public class ComponentLifecycleOwner implements LifecycleOwner {
    @Nullable
    public LifecycleRegistry lifecycleRegistry;

    @NotNull
    public CoroutineScope scope;

    public ComponentLifecycleOwner() {
        // The scope is assigned only when PatchProxy does not take over construction.
        if (PatchProxy.applyVoid(this, ComponentLifecycleOwner.class, "1")) {
            return;
        }
        // The scope runs on Dispatchers.Default, not the main thread, so work launched in it must
        // switch context before touching views.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        Object apply = PatchProxy.apply(this, ComponentLifecycleOwner.class, "4");
        if (apply != PatchProxyResult.class) {
            return (Lifecycle) apply;
        }
        // The registry is built on first request, so getLifecycle never returns null.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
        }
        LifecycleRegistry lifecycleRegistry2 = this.lifecycleRegistry;
        Intrinsics.checkNotNull(lifecycleRegistry2);
        return lifecycleRegistry2;
    }

    public final void handleLifecycleEvent(@NotNull Lifecycle.Event event) {
        if (PatchProxy.applyVoidOneRefs(event, this, ComponentLifecycleOwner.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        Lifecycle.Event event2 = Lifecycle.Event.ON_DESTROY;
        if (event == event2) {
            // The scope is cancelled before the registry moves to DESTROYED, so observers reacting
            // to ON_DESTROY already see a cancelled scope.
            CoroutineScopeKt.cancel(this.scope, null);
        }
        // Events sent before any getLifecycle call create the registry, so later observers catch up.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
        }
        LifecycleRegistry lifecycleRegistry2 = this.lifecycleRegistry;
        if (lifecycleRegistry2 != null) {
            lifecycleRegistry2.handleLifecycleEvent(event);
        }
    }
}
