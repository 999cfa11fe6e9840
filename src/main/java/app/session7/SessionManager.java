/*
 * Manages Session nodes on top of a SessionModel. It listens to session events, to model
 * publications through SessionModel.Listener, and to child callbacks that carry a Session. It also
 * exposes lookup by key, readiness, level, metrics and settings.
 */
package app.session7;

/**
 * 会话管理器接口，管理所有 [Session] 节点。
 */
@kotlin.Metadata
public abstract interface SessionManager extends app.session7.SessionListener, sessioncore.SessionModel.Listener, app.session7.ChildCallback<app.session7.Session> {
    
    /**
     * 获取底层数据模型。
     */
    @org.jetbrains.annotations.NotNull()
    public abstract sessioncore.SessionModel getModel();
    
    /**
     * 是否已就绪。
     */
    public abstract boolean isReady();
    
    /**
     * 检查当前是否存在由指定键标识的会话。
     */
    public abstract boolean containsKey(@org.jetbrains.annotations.NotNull()
    java.lang.String id);
    
    /**
     * 根据键名查找所有匹配的会话。
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.util.Set<app.session7.Session> findByKey(@org.jetbrains.annotations.NotNull()
    java.lang.String idKey);
    
    public abstract void reset();
    
    /**
     * Redeclared from SessionModel.Listener, so every manager has to handle published events
     * itself.
     */
    @java.lang.Override()
    public abstract void onEventPublished(@org.jetbrains.annotations.NotNull()
    sessioncore.SessionEvent event);
    
    /**
     * 获取当前的会话层级。
     */
    public abstract int getLevel();
    
    /**
     * 获取会话指标总览。
     */
    @org.jetbrains.annotations.NotNull()
    public abstract sessioncore.SessionMetrics getMetrics();
    
    /**
     * 获取会话配置。
     */
    @org.jetbrains.annotations.NotNull()
    public abstract app.session7.SessionSettings getSessionConfig();
}
