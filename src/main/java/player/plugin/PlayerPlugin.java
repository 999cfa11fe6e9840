/*
 * Base for player plugins that receive player events, with do-nothing defaults. Subclasses
 * override getHandlers and createState; neither runs until first needed, because getHandlerMap and
 * getState resolve them through Kotlin lazy values, each built once and then cached. The session
 * field is the only link to the player, and the session accessors read it into a local and return
 * null or false when it is unset.
 */
package player.plugin;

import com.kwai.video.wayne.player.main.IWaynePlayer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import session.PlayerSession;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dispatch.ClassRegistration;
import app.dispatch.ListenerDispatcher;
import app.dispatch.PlayerEventListener;
import app.dispatch.ServiceBinding;

import session.key.SessionKey;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

/**
 * 播放器插件的基类。
 *
 * 提供默认空实现、状态访问和注册声明：
 * - [PlayerSession] 句柄
 * - [createState] 工厂方法
 * - [getHandlers] 声明事件键及其分发器
 */
public abstract class PlayerPlugin implements PlayerEventListener {

    @Nullable
    public PlayerSession session;

    /**
     * Holds whatever createState returned on the first getState call, null included, so
     * createState runs at most once per plugin.
     */
    @Nullable
    public final Lazy lazyState = LazyKt.lazy(new StateInitializer());

    /**
     * Once this has been evaluated, later changes to what getHandlers would return are not seen.
     */
    @NotNull
    public final Lazy lazyHandlers = LazyKt.lazy(new HandlerMapInitializer());

    /**
     * 当前播放器会话
     */
    @Nullable
    public final PlayerSession getSession() {
        return session;
    }

    /**
     * 当前会话身份信息，未绑定时返回 null
     */
    @Nullable
    public final SessionKey getSessionInfo() {
        PlayerSession ps = session;
        return ps != null ? ps.getSessionKey() : null;
    }

    /**
     * 会话是否处于活动状态
     */
    public final boolean isSessionActive() {
        PlayerSession ps2 = session;
        return ps2 != null && ps2.isActive();
    }

    @Override
    public void bindPlayer(@NotNull IWaynePlayer iWaynePlayer) {
        // Both player hooks forward to the interface's default implementations, so behavior
        // matches a listener that overrides nothing.
        PlayerEventListener.DefaultImpls.bindPlayer(this, iWaynePlayer);
    }

    @Override
    public void attachPlayer(@NotNull IWaynePlayer iWaynePlayer) {
        PlayerEventListener.DefaultImpls.attachPlayer(this, iWaynePlayer);
    }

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

    /**
     * 声明插件处理的事件键及其分发器。
     * 默认返回 null，表示不处理任何事件。
     */
    @Nullable
    public List<ClassRegistration<?>> getHandlers() {
        return null;
    }

    /**
     * 创建插件私有状态实例。默认返回 null。
     */
    @Nullable
    public ServiceBinding<?> createState() {
        return null;
    }

    /**
     * 事件键 -> 分发器映射，由 [getHandlers] 懒加载生成。
     */
    @NotNull
    public final Map<Class<?>, ListenerDispatcher<?>> getHandlerMap() {
        return (Map) lazyHandlers.getValue();
    }

    @Nullable
    public final ServiceBinding<?> getState() {
        return (ServiceBinding) lazyState.getValue();
    }

    private final class StateInitializer extends Lambda<ServiceBinding<?>> implements kotlin.jvm.functions.Function0<ServiceBinding<?> > {
        @Override
        @Nullable
        public final ServiceBinding<?>  invoke() {
            // The overridable factory is called lazily, so subclass fields are already initialized
            // unless getState is called during construction.
            return createState();
        }

        StateInitializer() {
            super(0);
        }
    }

    private final class HandlerMapInitializer extends Lambda<Map<Class<?>, ListenerDispatcher<?>>> implements kotlin.jvm.functions.Function0<Map<Class<?>, ListenerDispatcher<?>>> {
        @Override
        @NotNull
        public final Map<Class<?>, ListenerDispatcher<?>> invoke() {
            // LinkedHashMap keeps registration order; a second registration for the same class
            // replaces the dispatcher but keeps the first position, e.g. A1, B, A2 gives A->A2, B.
            Map<Class<?>, ListenerDispatcher<?>> map = new LinkedHashMap<>();
            Iterable<ClassRegistration<?>> regs = getHandlers();
            // A null list yields an empty map, so getHandlerMap never returns null.
            if (regs != null) {
                for (ClassRegistration<?>  reg : regs) {
                    ClassRegistration r = reg;
                    map.put(((Class<?> ) r.clazz), r.dispatcher);
                }
            }
            return map;
        }

        HandlerMapInitializer() {
            super(0);
        }
    }

}
