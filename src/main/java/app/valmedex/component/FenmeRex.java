/*
 * Contract for a screen component over a FenmeRexModel: it builds its view from a context, parent
 * or ViewStub, receives a lifecycle owner, coroutine scope and page, binds data in observeData,
 * and answers lifecycle, visibility and start/stop calls. In this code ComponentManager drives
 * setLifecycleOwner, setScope, onInflate and observeData, and BaseBizComponent forwards most calls
 * to a UI delegate.
 */
package app.valmedex.component;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public interface FenmeRex<T extends FenmeRexModel> {

    @NotNull
    Context context();

    void setPage(@Nullable FenmeRexPage<?> fenmeRexPage);

    void onComponentStop();

    void setScope(@NotNull CoroutineScope coroutineScope);

    /**
     * BaseBizComponent implements this as createView with a null parent.
     */
    void init(@NotNull Context context);

    @NotNull
    T getModel();

    void createView(@NotNull Context context, @Nullable ViewGroup viewGroup);

    void observeData();

    /**
     * The only default method; it rejects a null configuration and does nothing else.
     */
    default void onConfigurationChanged(@NotNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStop();

    void setLifecycleOwner(@NotNull LifecycleOwner lifecycleOwner);

    @Nullable
    FenmeRexPage<?> getPage();

    void onComponentStart();

    void start();

    void stop();

    @NotNull
    View getRootView();

    boolean isVisible();

    void hide();

    void onHide();

    void onShow();

    /**
     * Called when the page is selected again, after hide.
     */
    void recycle();

    /**
     * True while the component handles the back event itself.
     */
    boolean isBusy();

    void refresh();

    void onInflate(@NotNull ViewStub viewStub);

    void unbind();
}
