/*
 * Base for player UI components that listen to player events and lazily build their presenter and
 * extras. The view and config fields must be set before getPlayerConfig is first called, because
 * it passes both to the subclass's createPresenter and caches the result. Extras come from an
 * overridable createExtras, evaluated once through a Kotlin Lazy. Most listener callbacks are
 * empty no-ops, while bind and attach defer to the interface's default implementations.
 */
package playerui;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.video.wayne.player.main.IWaynePlayer;

import app.dispatch.PlayerEventListener;

import gotham.ModuleData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AbstractPlayerComponent implements PlayerEventListener {
    @Nullable
    public View view;
    @Nullable
    public PlayerInfo playerInfo;
    @Nullable
    public PlayerConfig config;
    @Nullable
    public PlayerPresenter presenter;
    // Extras are created on first access through createExtras().
    @Nullable
    public final Lazy extrasLazy = LazyKt.lazy(new ExtrasFactory());

    /**
     * Builds the presenter on the first call and returns the cached one afterwards; if view or
     * config is still null, Intrinsics.checkNotNull throws a NullPointerException, and later
     * changes to view or config do not rebuild it.
     */
    @NotNull
    public final PlayerPresenter getPlayerConfig() {
        if (presenter == null) {
            View currentView = view;
            Intrinsics.checkNotNull(currentView);
            PlayerConfig currentConfig = config;
            Intrinsics.checkNotNull(currentConfig);
            presenter = createPresenter(currentView, currentConfig);
        }

        PlayerPresenter currentPresenter = presenter;
        Intrinsics.checkNotNull(currentPresenter);
        return currentPresenter;
    }
    @Nullable
    public final View getEventDispatcher() {
        return view;
    }

    @Nullable
    public final PlayerConfig getConfig(){

        return config;
    }
    @Nullable
    public final PlayerInfo getPlayerInfo(){

        return playerInfo;
    }

    @Override
    public void bindPlayer(@NotNull IWaynePlayer player) {
        // Delegates to the interface's default body, the form Kotlin uses for interface methods
        // that have bodies.
        PlayerEventListener.DefaultImpls.bindPlayer(this, player);
    }

    @Override
    public void attachPlayer(@NotNull IWaynePlayer player) {

        PlayerEventListener.DefaultImpls.attachPlayer(this, player);
    }

    @NotNull
    public abstract PlayerPresenter createPresenter(@NotNull View view, @NotNull PlayerConfig playerConfig);

    @Override
    public void getBizType() {
    }

    @Override
    public void getPlaybackState() {
    }

    @Override
    public void onSessionClosed() {
    }

    @Override
    public void onSessionReset() {
    }

    @Override
    public void onPlayerRelease() {
    }

    @Nullable
    public  ModuleData getStatsInfo() {
        return null;
    }
    /**
     * The first call runs createExtras through ExtrasFactory; that result, null included, is kept
     * and returned on every later call.
     */
    @Nullable
    public final Pair<Class<?>, Object> getExtras() {
        return (Pair) this.extrasLazy.getValue();
    }

    @Nullable
    public  Pair<Class<?>,Object> createExtras() {
        return null;
    }
    @NotNull
    public abstract View createView(@NotNull ViewGroup parent);

    @NotNull
    public abstract PlayerConfig createConfig(@NotNull PlayerInfo playerInfo);

    private final class ExtrasFactory extends Lambda<Pair<? extends Class<?>, ? extends Object>>
            implements kotlin.jvm.functions.Function0<Pair<? extends Class<?>, ? extends Object>> {
        @Override
        @Nullable
        public final Pair<Class<?>, Object> invoke() {
            return AbstractPlayerComponent.this.createExtras();
        }

        ExtrasFactory() {
            super(0);
        }
    }



}
