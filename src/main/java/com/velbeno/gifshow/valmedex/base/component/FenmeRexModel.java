/*
 * Base model that routes intents to listeners keyed by class and ties its cleanup to a
 * CallbackRegistrar host. Listeners added with onAction run synchronously inside dispatchIntent.
 * Component-bound pairs added with onInAction are posted to the main thread by
 * dispatchLifecycleIntent, and only while that component's lifecycle is CREATED, STARTED or
 * RESUMED. A model with a host gets a coroutine scope and is registered for onComplete, which
 * cancels the scope, clears plain listeners, disposes Rx subscriptions and calls onCleared.
 * Children added through addChild take the parent's host, and setVisible and setInvisible
 * broadcast the new visibility code as a DialogResult on both dispatch paths.
 */
package com.velbeno.gifshow.valmedex.base.component;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.callback6.CallbackRegistrar;
import app.callback6.Completion;

import kotlin.collections.CollectionsKt;

import com.velbeno.gifshow.valmedex.assets.common.FalseSupplier;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.SystemUtil;

import app.feed.TextStyler;

import app.valmedex.event.ComponentEvent;
import dialogresult.DialogResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;

import util.MainThreadRunner;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.component.ActivityProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class FenmeRexModel implements Completion {

    /**
     * Null until createScope runs, or until getScope builds one in release builds; uses
     * Dispatchers.getDefault() and is cancelled by onComplete.
     */
    @Nullable
    public CoroutineScope scope;

    /**
     * The registrar that calls onComplete on this model; attachChild copies it into children that
     * have none.
     */
    @Nullable
    public CallbackRegistrar host = null;

    /**
     * Starts false; startLoading sets it to true, and nothing in this class sets it back.
     */
    @NotNull
    public ObservableValue<Boolean> loading = new ObservableValue<>(false);

    /**
     * Starts at -1, which matches none of View's VISIBLE (0), INVISIBLE (4) or GONE (8), so
     * isVisible is false until setVisible or setInvisible runs.
     */
    @NotNull
    public ObservableValue<Integer> visibility = new ObservableValue<>(Integer.valueOf(-1));

    /**
     * A HashSet, so adding the same child twice keeps one entry; setHost walks it to pass a new
     * host down.
     */
    @NotNull
    public HashSet<FenmeRexModel> children = new HashSet<>();

    /**
     * Listener lists keyed by class; dispatchIntent looks a key up only if that class is in
     * intentTypes, so listeners stored under any other class are never called.
     */
    @NotNull
    public HashMap<Class<? extends Object>, ArrayList<Function1<Object, Unit>>> actionListeners = new HashMap<>();

    /**
     * The constructor seeds it with DialogResult and ComponentEvent.
     */
    @NotNull
    public HashSet<Class<? extends Object>> intentTypes = new HashSet<>();

    /**
     * Component/listener pairs keyed by intent class. onComplete does not clear this map; each
     * pair is removed by its component's onDestroy observer.
     */
    @NotNull
    public HashMap<Class<? extends Object>, ArrayList<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>>> lifecycleActions = new HashMap<>();

    /**
     * Returns null until setActivityProvider or a parent's addChild replaces it.
     */
    @NotNull
    public kotlin.jvm.functions.Function0<? extends Activity> activityProvider = NoopActivityProvider.INSTANCE;

    @NotNull
    public kotlin.jvm.functions.Function0<Boolean> enabledProvider = FalseSupplier.INSTANCE;

    /**
     * Holds subscriptions from addDisposable and subscribeEvent. Once onComplete has disposed it,
     * RxJava's CompositeDisposable disposes anything added later at once.
     */
    @NotNull
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public FenmeRexModel(@Nullable CallbackRegistrar host) {
        this.host = host;
        // Registers this model for the host's completion, so onComplete runs the cleanup.
        CallbackRegistrar local = this.host;
        if (local != null) {
            local.setOnComplete(this);
        }
        // Without a host the scope stays null until attachChild or getScope creates it.
        if (this.host != null) {
            createScope();
        }
        // Registering these two types lets dispatchIntent reach listeners stored under them,
        // including the DialogResult sent by setVisible.
        registerIntentType(DialogResult.class);
        registerIntentType(ComponentEvent.class);
    }

    public final boolean hasHost() {
        return this.host != null;
    }

    public final void setHost(@Nullable CallbackRegistrar callbackRegistrar) {
        // Only sets the field; it neither registers this model's onComplete nor creates its scope.
        // Each child without a host then takes the new one, while setHost(null) leaves the
        // children unchanged.
        this.host = callbackRegistrar;
        HashSet<FenmeRexModel> set = this.children;
        for (FenmeRexModel it : set) {
            attachChild(it);
        }
    }

    public final void setActivityProvider(@NotNull kotlin.jvm.functions.Function0<? extends Activity> function0) {
        this.activityProvider = function0;
    }

    /** Overridden by the view models that keep their own enabled flag (FenmeRexViewModel). */
    public boolean isEnabled() {
        return this.enabledProvider.invoke().booleanValue();
    }

    @Nullable
    public final Activity getActivity() {
        return this.activityProvider.invoke();
    }

    @NotNull
    public ObservableValue<Boolean> getLoading() {
        return this.loading;
    }

    public final void startLoading() {
        this.loading.setValue(true);
    }

    @NotNull
    public final ObservableValue<Integer> getVisibility() {
        return this.visibility;
    }

    @NotNull
    public final HashMap<Class<? extends Object>, ArrayList<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>>> getLifecycleActions() {
        return this.lifecycleActions;
    }

    /**
     * True while the last visibility set is 0 (View.VISIBLE).
     */
    public final boolean isVisible() {
        Integer value = this.visibility.getValue();
        return value != null && value.intValue() == 0;
    }

    public void setVisible(boolean value) {
        // Example: setVisible(true) stores 0 and sends DialogResult(0); setVisible(false) stores 8
        // (GONE), not 4.
        int visible = value ? View.VISIBLE : View.GONE;
        // The value is stored before dispatch, so listeners that read getVisibility see the new
        // code. Each path gets its own DialogResult instance.
        this.visibility.setValue(Integer.valueOf(visible));
        dispatchIntent(new DialogResult(visible));
        dispatchLifecycleIntent(new DialogResult(visible));
    }

    public final void setInvisible(boolean value) {
        // The sense is the reverse of setVisible: true stores INVISIBLE (4) and false stores
        // VISIBLE (0).
        int visible = value ? View.INVISIBLE : View.VISIBLE;
        this.visibility.setValue(Integer.valueOf(visible));
        dispatchIntent(new DialogResult(visible));
        dispatchLifecycleIntent(new DialogResult(visible));
    }

    @Override
    public final void onComplete() {
        CoroutineScope scope = this.scope;
        if (scope != null) {
            // Cleanup order is: cancel the scope, clear plain listeners, dispose subscriptions,
            // then call the onCleared hook last, so a subclass override runs after everything else
            // is released.
            CoroutineScopeKt.cancel(scope, null);
        }
        this.actionListeners.clear();
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
        onCleared();
    }

    public final void createScope() {
        // Each call builds a new scope and overwrites the field.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    @NotNull
    public final <T extends FenmeRexModel> T addChild(@NotNull T viewModel) {
        // Attaches before storing, so a parent that already has a host hands it to the child at
        // once. Re-adding a child reattaches it, which does nothing if it already has a host, and
        // replaces its provider again.
        attachChild(viewModel);
        this.children.add(viewModel);
        // Replaces whatever provider the child had with an ActivityProvider built from this
        // parent.
        viewModel.activityProvider = new ActivityProvider(this);
        return viewModel;
    }

    /** The children added with addChild that are of the given type. */
    @NotNull
    public final <T> java.util.List<T> findViewModels(@NotNull Class<T> clazz) {
        ArrayList<T> found = new ArrayList<>();
        // Results follow HashSet iteration, so their order is not fixed.
        for (FenmeRexModel child : children) {
            if (clazz.isInstance(child)) {
                found.add(clazz.cast(child));
            }
        }
        return found;
    }

    public final void attachChild(FenmeRexModel model) {
        // Children that already have a host keep it. If this model has none, nothing happens;
        // setHost later revisits every child.
        if (!model.hasHost()) {
            CallbackRegistrar local = this.host;
            if (local != null) {
                // setHost on the child also cascades the host to the child's own children before
                // the child's completion is registered and its scope is created.
                model.setHost(local);
                CallbackRegistrar local2 = this.host;
                if (local2 != null) {
                    local2.setOnComplete(model);
                }
                model.createScope();
            }
        }
    }

    public final void addDisposable(@NotNull io.reactivex.disposables.Disposable disposable) {
        this.disposables.add(disposable);
    }

    @Nullable
    public final CoroutineScope getScope() {
        // Outside release builds a missing scope is only reported; release builds create it lazily.
        if (!SystemUtil.isReleaseBuild() && this.scope == null) {
            String text = "[DEBUG] 错误提示: 当前使用 model: " + Reflection.getOrCreateKotlinClass(getClass()).getSimpleName() + " 不支持自动释放策略，需要自己管理";
            TextStyler.INSTANCE.applyTextStyle(text);
        }
        // The scope built here stays in the field, so later calls return the same instance.
        if (SystemUtil.isReleaseBuild() && this.scope == null) {
            this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        }
        return this.scope;
    }

    public final boolean hasIntentType(@NotNull Class<? extends Object> clazz) {
        return this.intentTypes.contains(clazz);
    }

    public final boolean registerIntentType(@NotNull Class<? extends Object> clazz) {
        // Returns true even when the type was already present, because the HashSet result is
        // ignored.
        this.intentTypes.add(clazz);
        return true;
    }

    public final void dispatchIntent(@NotNull Object intent) {
        // Exact match only: if the intent's class is registered, only the listeners under that
        // class run, and supertype listeners are skipped. The method also returns when that class
        // has no listener list.
        if (this.intentTypes.contains(intent.getClass())) {
            ArrayList<Function1<Object, Unit>> list = this.actionListeners.get(intent.getClass());
            if (list != null) {
                // Iterates a copy, so a listener that registers or removes listeners during
                // dispatch does not disturb this loop. Listeners run synchronously on the caller's
                // thread, in the order they were added.
                Iterable<Function1<Object, Unit>> listeners = CollectionsKt.toList(list);
                if (listeners != null) {
                    Iterator<Function1<Object, Unit>> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        Function1<Object, Unit> listener = iterator.next();
                        listener.invoke(intent);
                    }
                    return;
                }
                return;
            }
            return;
        }
        // No exact match: deliver to every registered supertype of the intent.
        Iterable<Class<? extends Object>> types = CollectionsKt.toSet(this.intentTypes);
        if (types != null) {
            Iterator<Class<? extends Object>> typeIterator = types.iterator();
            while (typeIterator.hasNext()) {
                Class<? extends Object> type = typeIterator.next();
                if (type.isAssignableFrom(intent.getClass())) {
                    ArrayList<Function1<Object, Unit>> list2 = this.actionListeners.get(type);
                    if (list2 != null) {
                        Iterable<Function1<Object, Unit>> listeners2 = CollectionsKt.toList(list2);
                        if (listeners2 != null) {
                            Iterator<Function1<Object, Unit>> iterator2 = listeners2.iterator();
                            while (iterator2.hasNext()) {
                                Function1<Object, Unit> listener2 = iterator2.next();
                                listener2.invoke(intent);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void dispatchLifecycleIntent(@NotNull Object intent) {
        // Keys are checked against lifecycleActions, not intentTypes. An empty list left by
        // onInAction still counts as an exact match, and it then stops the supertype branch from
        // running.
        if (this.lifecycleActions.containsKey(intent.getClass())) {
            ArrayList<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>> list = this.lifecycleActions.get(intent.getClass());
            if (list != null) {
                Iterable<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>> items = CollectionsKt.toList(list);
                if (items != null) {
                    Iterator<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>> item = iterator.next();
                        Lifecycle lifecycle = item.getFirst().getLifecycle();
                        // A component with no lifecycle gets a null state and is skipped.
                        Lifecycle.State state = lifecycle != null ? lifecycle.getCurrentState() : null;
                        // Deliver only while the component is created, started or resumed.
                        if (state == Lifecycle.State.STARTED || state == Lifecycle.State.RESUMED || state == Lifecycle.State.CREATED) {
                            // The state is checked when the runnable is posted, not when it runs;
                            // each matching pair gets its own runnable.
                            MainThreadRunner.post(new DispatchRunnableOne(item, intent));
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Supertype branch: every key assignable from the intent's class contributes its pairs,
        // and each is posted through DispatchRunnableTwo under the same state rule.
        for (Map.Entry<Class<? extends Object>, ArrayList<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>>> entry : this.lifecycleActions.entrySet()) {
            if (entry.getKey().isAssignableFrom(intent.getClass())) {
                ArrayList<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>> list2 = this.lifecycleActions.get(entry.getKey());
                if (list2 != null) {
                    Iterable<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>> items2 = CollectionsKt.toList(list2);
                    if (items2 != null) {
                        Iterator<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>> iterator2 = items2.iterator();
                        while (iterator2.hasNext()) {
                            Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>> item2 = iterator2.next();
                            Lifecycle lifecycle2 = item2.getFirst().getLifecycle();
                            Lifecycle.State state2 = lifecycle2 != null ? lifecycle2.getCurrentState() : null;
                            if (state2 == Lifecycle.State.STARTED || state2 == Lifecycle.State.RESUMED || state2 == Lifecycle.State.CREATED) {
                                MainThreadRunner.post(new DispatchRunnableTwo(item2, intent));
                            }
                        }
                    }
                }
            }
        }
    }

    public final <T> void onAction(@NotNull Class<T> clazz, @NotNull Function1<? super T, Unit> action) {
        if (!this.actionListeners.containsKey(clazz)) {
            this.actionListeners.put(clazz, new ArrayList<>());
        }
        ArrayList<Function1<Object, Unit>> list = this.actionListeners.get(clazz);
        if (list != null) {
            // Duplicates are kept, so a function added twice runs twice. It stays until onComplete
            // clears the map.
            list.add((Function1) action);
        }
    }

    public final <T> void onOutActionWithLifecycle(@NotNull Lifecycle lifecycle, @NotNull final Class<T> clazz, @NotNull final Function1<? super T, Unit> action) {
        if (!this.actionListeners.containsKey(clazz)) {
            this.actionListeners.put(clazz, new ArrayList<>());
        }
        ArrayList<Function1<Object, Unit>> list = this.actionListeners.get(clazz);
        if (list != null) {
            list.add((Function1) action);
        }
        // On destroy, removes the first stored listener equal to action. Only one copy is removed
        // even if it was added twice, and nothing happens if onComplete already cleared the map.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                if (FenmeRexModel.this.actionListeners.containsKey(clazz)) {
                    ArrayList<Function1<Object, Unit>> listeners = FenmeRexModel.this.actionListeners.get(clazz);
                    Function1<Object, Unit> found = null;
                    if (listeners != null) {
                        for (Function1<Object, Unit> listener : listeners) {
                            if (Intrinsics.areEqual(listener, action)) {
                                found = listener;
                                break;
                            }
                        }
                    }
                    if (found != null) {
                        ArrayList<Function1<Object, Unit>> current = FenmeRexModel.this.actionListeners.get(clazz);
                        if (current != null) {
                            current.remove(found);
                        }
                    }
                }
            }
        });
    }

    public <T> void onInAction(@NotNull final ValmeDexBaseComponent<?> component, @NotNull final Class<T> clazz, @NotNull Function1<? super T, Unit> action) {
        // The key's list is created before the lifecycle null check, so a component without a
        // lifecycle leaves an empty entry and registers nothing.
        if (!this.lifecycleActions.containsKey(clazz)) {
            this.lifecycleActions.put(clazz, new ArrayList<>());
        }
        Lifecycle lifecycle = component.getLifecycle();
        if (lifecycle != null) {
            final Pair pair = new Pair(component, (Function1) action);
            ArrayList<Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>> list = this.lifecycleActions.get(clazz);
            if (list != null) {
                list.add(pair);
            }
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    ArrayList list2 = FenmeRexModel.this.getLifecycleActions().get(clazz);
                    if (list2 != null) {
                        Object found = null;
                        Iterator iterator = list2.iterator();
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            // Pair equality compares both the component and the function, so this
                            // removes the first equal registration for this component and action.
                            if (Intrinsics.areEqual((Pair) element, pair)) {
                                found = element;
                                break;
                            }
                        }
                        Pair match = (Pair) found;
                        if (match != null) {
                            ArrayList list3 = FenmeRexModel.this.getLifecycleActions().get(clazz);
                            if (list3 != null) {
                                list3.remove(match);
                            }
                        }
                    }
                }
            });
        }
    }

    public final void sendEvent(@NotNull String name, @NotNull Map<String, ? extends Object> params) {
        // Goes only through the lifecycle path; dispatchIntent listeners never see these events.
        dispatchLifecycleIntent(new ComponentEvent.BackgroundTaskEvent(name, params));
    }

    public final void sendAction(@NotNull String name, @NotNull Map<String, ? extends Object> params) {
        // Like sendEvent, but wraps the call in an ElementClickEvent.
        dispatchLifecycleIntent(new ComponentEvent.ElementClickEvent(name, params));
    }

    @NotNull
    public final <Event> io.reactivex.disposables.Disposable subscribeEvent(@NotNull Class<Event> eventType, @NotNull io.reactivex.functions.Consumer<? super Event> onNext) {
        // Defaults to RxBus.ThreadMode.MAIN with isSticky false.
        return subscribeEvent(eventType, RxBus.ThreadMode.MAIN, false, onNext);
    }

    @NotNull
    public final <Event> io.reactivex.disposables.Disposable subscribeEvent(@NotNull Class<Event> eventType, @NotNull RxBus.ThreadMode threadMode, boolean isSticky, @NotNull io.reactivex.functions.Consumer<? super Event> onNext) {
        io.reactivex.disposables.Disposable subscribe = RxBus.INSTANCE.toObservable(eventType, threadMode, isSticky).subscribe(onNext);
        // Stored so that onComplete disposes it; the caller may also dispose the returned handle
        // earlier.
        this.disposables.add(subscribe);
        return subscribe;
    }

    @kotlin.Deprecated(message = "建议使用 onAction 和 doAction")
    public interface Action2 {
        void run();
    }

    @kotlin.Deprecated(message = "建议使用 onAction 和 doAction")
    public interface DeprecatedBiAction<DATA1, DATA2> {
        void accept(DATA1 data1, DATA2 data2);
    }

    public interface BiConsumer2<T, E> {
        void accept(T t, E e);
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    public interface Callback<T> {
        void onCallback(T t);
    }

    @kotlin.Deprecated(message = "建议使用 onAction 和 doAction")
    public interface IntAction {
        void acceptInt(int i);
    }

    public interface ResultCallback<RESULT> {
        void onResult(RESULT result);
    }

    public interface Supplier2<T> {
        @Nullable
        T get();
    }

    /**
     * Hook called last by onComplete; empty here, so subclasses override it for their own cleanup.
     */
    public void onCleared() {
    }

    /** State a component keeps in its model; carries no members of its own. */
    public static class ComponentState {
    }
}
