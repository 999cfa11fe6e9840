/*
 * Base screen for KCMP Compose content. It lets subclasses subscribe to named notify events and
 * owns the view model holder provided to its composition. Each subscription registers a callback
 * with the "KRNotifyModule" module and records the returned callback reference by event name, and
 * events then arrive in onEvent. On destroy, each recorded subscription is removed and its
 * callback released, and then each held view model's coroutine scope is cancelled.
 */
package app.valmedex.kcmp;

import callback.CallbackRegistry;

import com.kwai.kcmp.core.module.BaseModule;
import com.kwai.kcmp.core.module.NotifyModule;
import com.kwai.kcmp.core.nvi.serialization.json.JsonBuilder;

import kcmp.compose.scene.ComposeActivityBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import viewmodel.ScopedViewModel;
import viewmodel.ViewModelRegistry;
import viewmodel.ViewModelRegistryHolder;

@SourceDebugExtension("SMAP\nValmeDexKCMPContainer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexKCMPContainer.kt\ncom/kwai/kmp/module/core/ValmeDexKCMPContainer\n+ 2 ViewModelContainerDelegate.kt\ncom/kwai/kmp/module/core/viewmodel/ViewModelContainerDelegate\n*L\n1#1,109:1\n46#2,3:110\n56#2,3:113\n*S KotlinDebug\n*F\n+ 1 ValmeDexKCMPContainer.kt\ncom/kwai/kmp/module/core/ValmeDexKCMPContainer\n*L\n56#1:110,3\n71#1:113,3\n*E\n")
public abstract class ValmedexKcmpContainer extends ComposeActivityBase {
    public static final int MAX_EVENTS = 8;

    /**
     * Maps each event name to the callback reference that addNotify returned. Subscribing again
     * with the same name keeps the existing subscription.
     */
    @NotNull
    public final HashMap<String, String> eventCallbacks = new HashMap<>();

    @NotNull
    public final ViewModelRegistryHolder jobs = new ViewModelRegistryHolder();

    @Override
    public void onDestroy() {
        super.onDestroy();

        for (Map.Entry<String, String> entry : eventCallbacks.entrySet()) {
            // The module is looked up again for each entry, and the cast assumes "KRNotifyModule"
            // is a NotifyModule.
            NotifyModule module = (NotifyModule) getModule("KRNotifyModule");
            String eventName = entry.getKey();
            String callbackRef = entry.getValue();
            // Removing the ref from callbackIds returns the id that subscribe stored; a missing
            // entry sends an empty id.
            String id = module.callbackIds.remove(callbackRef);
            JsonBuilder params = new JsonBuilder();
            if (id == null) {
                id = "";
            }
            params.put("id", id);
            params.put("eventName", eventName);
            // removeNotify gets the same id and eventName fields that addNotify received.
            BaseModule.callMethod(module, false, "removeNotify", params.toString(), null, false, 24, null);
            // The callback is released from CallbackRegistry under the module's owner only after
            // removeNotify has been called.
            CallbackRegistry.INSTANCE.release(module.owner, callbackRef);
        }

        // Release every held view model, then clear the registry
        ViewModelRegistry registry = jobs.registry;
        Iterator<ScopedViewModel> iterator = registry.viewModels.values().iterator();
        while (iterator.hasNext()) {
            // A null cause cancels each scope with a default cancellation.
            CoroutineScopeKt.cancel(iterator.next().scope, null);
        }
        // The map is cleared only after every scope has gone through CoroutineScopeKt.cancel.
        registry.viewModels.clear();
    }

    public final void subscribe(@NotNull String eventName) {
        if (eventCallbacks.containsKey(eventName)) {
            return;
        }
        final class EventCallback extends Lambda<Unit> implements Function1<JsonBuilder, Unit> {
            EventCallback() {
                super(1);
            }

            @Override
            public Unit invoke(JsonBuilder it) {
                // eventName is captured from subscribe, so each callback reports the name it was
                // registered under.
                onEvent(eventName, it);
                return Unit.INSTANCE;
            }
        }
        EventCallback callback = new EventCallback();

        NotifyModule module = (NotifyModule) getModule("KRNotifyModule");
        // notifyId is incremented before use, so if it stood at 0 the first subscription gets id
        // "1". The counter lives on the module, so every subscription through it shares the
        // sequence.
        String id = String.valueOf(++module.notifyId);
        JsonBuilder params = new JsonBuilder();
        params.put("id", id);
        params.put("eventName", eventName);
        // crossProcess is written as Boolean.FALSE directly into the content map.
        params.content.put("crossProcess", Boolean.FALSE);
        // addNotify must return a callbackRef; if it is null, checkNotNull throws and nothing is
        // recorded in either map.
        String callbackRef = BaseModule.callMethod(module, true, "addNotify", params.toString(), callback, false, 16, null).callbackRef;
        Intrinsics.checkNotNull(callbackRef);
        // callbackIds maps the ref back to its id, and onDestroy uses that id to build
        // removeNotify.
        module.callbackIds.put(callbackRef, id);

        eventCallbacks.put(
                eventName,
                callbackRef
        );
    }

    /**
     * The default does nothing, so subclasses override it to handle events; data may be null.
     */
    public void onEvent(@NotNull String eventName, @Nullable JsonBuilder data) 
    { 
    
    }
}
