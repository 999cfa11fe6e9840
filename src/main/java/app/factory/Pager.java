package app.factory;

import app.kcmp.base.AnimationManager;

import com.kwai.kcmp.core.base.AbstractBaseView;
import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.module.Module;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import page.LayoutEnv;
import pager.PageHost;

/**
 * A KCMP page as its views see it: it knows its views by node id, runs their animations, and
 * offers its environment and modules.
 */
public interface Pager extends PageHost {
    /** A view joins the page when it is registered. */
    void attachComponent(int nodeId, @NotNull BaseView<?, ?> view);

    @Nullable
    AbstractBaseView<?, ?> getViewByNodeId(int nodeId);

    /** The view with this node id is destroyed and leaves the page. */
    void setCurrentIndex(int nodeId);

    /** The animations running on the page's views. */
    @Nullable
    AnimationManager getAnimationManager();

    @NotNull
    LayoutEnv getLayoutEnv();

    /** Whether the page has been initialized and its native side can answer. */
    boolean isReady();

    @Nullable
    <T extends Module> T getModule(@NotNull String name);

    /** The module; throws when the page has none by that name. */
    @NotNull
    <T extends Module> T requireModule(@NotNull String name);

    /** Lays the page's views out again when a layout node is dirty. */
    void layoutIfNeeded();
}
