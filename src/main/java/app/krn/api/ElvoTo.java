/*
 * Declares only abstract methods, so all behaviour comes from the bridge the engine's plugin hands
 * to ElvoToRegistry.register; until then the registry's getBridge returns null. Calls fall into
 * three groups: the host pushes state (bundles, launch model, uri, callbacks, params and values),
 * it fires events at a context or an index, and it pulls objects back by view, target or index.
 * Every index-based getter may return null, so callers must handle an index with nothing behind
 * it.
 */
package app.krn.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.bridge.context.BridgeRequestContext;
import app.net.callback.ResultCallback;
import app.krn.bundle.KrnBundle;
import krn.memory.KrnLaunchModel;
import app.krn.container.BottomSheetCallbacks;
import app.krn.view.KrnViewHolder;
import app.lifecycle.BaseLifecycleCallback;
import app.shop.ShopExpItem;
import com.kuaishou.krn.instance.JsFramework;
import java.util.List;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The KRN bridge: what the host hands to the KRN engine's plugin (bundles, scenes, the launch
 * model and uri, values and events for pages, views and fragments) and what it asks of it
 * (views, view holders, bottom sheets, activities and launch models by index, the page fragment).
 * ElvoToDelegate forwards each call to the registered bridge.
 */
public interface ElvoTo {
    void addBundle(@NotNull KrnBundle bundle);

    /**
     * Takes a whole list in one call; KrnBundle lists read from JSON arrive in this form.
     */
    void addBundles(@NotNull List<KrnBundle> bundles);

    void attach(@NotNull Context context);

    void detach(@NotNull Context context);

    void onCreate(@NotNull KrnBundle bundle);

    void onRestore(@NotNull KrnBundle bundle);

    void reset();

    boolean hasScene(@Nullable String scene);

    int startFramework(@Nullable String name, @NotNull JsFramework jsFramework);

    /**
     * SceneTypeConsumer calls this with a link's non-empty bundleId query parameter as sceneType
     * and flag true, before a KRN container activity opens that link.
     */
    void setScene(@NotNull String sceneType, boolean flag);

    void setResultCallback(@Nullable ResultCallback resultCallback);

    /**
     * Takes the same arguments as findView below; both return null when nothing is found at that
     * index for the target.
     */
    @Nullable
    View getViewAt(@Nullable Object target, int index);

    boolean isTargetView(@Nullable View view);

    boolean isViewAttached(@Nullable View view);

    @Nullable
    KrnViewHolder findViewHolder(@NotNull View view);

    @Nullable
    BottomSheetCallbacks getBottomSheet(int index);

    @Nullable
    View findView(@Nullable Object target, int index);

    /**
     * Both this getter and the setter below take a nullable launch model, so a null reply here may
     * be a cleared model, not only an unknown index.
     */
    @Nullable
    KrnLaunchModel getLaunchModelAt(int index);

    @Nullable
    Activity getActivityAt(int index);

    @Nullable
    KrnViewHolder getViewHolderAt(int index);

    @Nullable
    Object handleKrnContext(@NotNull Object krnContext);

    void invokeBridge(@Nullable Object target, @NotNull BridgeRequestContext bridgeRequestContext);

    void setLaunchModel(@Nullable KrnLaunchModel krnLaunchModel);

    void setUri(@Nullable Uri uri);

    void setLifecycleCallback(@Nullable BaseLifecycleCallback baseLifecycleCallback);

    @Nullable
    Double getDoubleValue();

    void setParam(@NotNull String name, @Nullable String value);

    void putValue(@NotNull String key, @Nullable Object value);

    void setValue(@NotNull String name, @Nullable Object value);

    void setViewValue(@Nullable View view, @NotNull String name, @Nullable Object value);

    void setFragmentValue(@Nullable Fragment fragment, @NotNull String name, @Nullable Object value);

    /**
     * Targets a context by object, while emitEventAt below targets one by index and takes no extra
     * argument.
     */
    void emitEvent(@Nullable Context context, @NotNull String eventName, @Nullable Object data, @Nullable Object extra);

    void emitEventAt(@Nullable Context context, int index, @NotNull String eventName, @Nullable Object data);

    void setContextValue(@Nullable Context context, @NotNull String name, @Nullable Object value);

    void setIndexedValue(int index, @NotNull String name, @Nullable Object value);

    void setActive(boolean active);

    void setActiveAt(int index, boolean active);

    boolean isReady();

    @NotNull
    List<ShopExpItem> getItemList();

    @Nullable
    Boolean isEnabled();

    /**
     * Unlike the synchronous getters, the fragment arrives through a Single, so subscribers get it
     * whenever the bridge emits it.
     */
    @NotNull
    Single<Fragment> getFragmentSingle();
}
