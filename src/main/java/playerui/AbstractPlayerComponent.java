package playerui;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.video.wayne.player.main.IWaynePlayer;

import app.dispatch.PlayerEventListener;

import gotham.ModuleData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zh2.a0_2;
import zh2.m0_2;
import zh2.y_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Base for player UI components: subclasses supply the view, config and presenter, and the session
 * callbacks here do nothing unless overridden.
 */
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
    public final y_2 extrasLazy = a0_2.c(new ExtrasFactory());

    /**
     * Builds the presenter on the first call from the current view and config, so both must be set
     * before then; later calls return the same instance.
     */
    @NotNull
    public final PlayerPresenter getPlayerConfig() {
        if (presenter == null) {
            View currentView = view;
            l0_2.m(currentView);
            PlayerConfig currentConfig = config;
            l0_2.m(currentConfig);
            presenter = createPresenter(currentView, currentConfig);
        }

        PlayerPresenter currentPresenter = presenter;
        l0_2.m(currentPresenter);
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

    /**
     * Delegates to the interface's default behavior; override to react when a player is bound.
     */
    @Override
    public void bindPlayer(@NotNull IWaynePlayer player) {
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
     * Returns whatever createExtras() produced, which is null when that method is not overridden.
     */
    @Nullable
    public final m0_2<Class<?>, Object> getExtras() {
        return (m0_2) this.extrasLazy.getValue();
    }

    /**
     * Override to supply extras keyed by class; the default provides none.
     */
    @Nullable
    public  m0_2<Class<?>,Object> createExtras() {
        return null;
    }
    @NotNull
    public abstract View createView(@NotNull ViewGroup parent);

    @NotNull
    public abstract PlayerConfig createConfig(@NotNull PlayerInfo playerInfo);

    /**
     * Factory behind extrasLazy; it defers to createExtras() on the enclosing component.
     */
    private final class ExtrasFactory extends n0_2<m0_2<? extends Class<?>, ? extends Object>>
            implements yi2.a_2<m0_2<? extends Class<?>, ? extends Object>> {
        @Override
        @Nullable
        public final m0_2<Class<?>, Object> invoke() {
            return AbstractPlayerComponent.this.createExtras();
        }

        ExtrasFactory() {
            super(0);
        }
    }



}
