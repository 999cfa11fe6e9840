package app.eventbus;

/**
 * 事件总线接口
 */
@kotlin.Metadata
public interface EventBusApi {
    
    /** 释放资源 */
    void clearSubscriptions();
    
    /** 注册类 */
    void post(@org.jetbrains.annotations.NotNull
    java.lang.Object object);
    
    /** 反注册类 */
    void postSticky(@org.jetbrains.annotations.NotNull
    java.lang.Object object);
    
    /** 反注册所有类 */
    void clearStickyEvents();
    
    /** 判断是否已注册 */
    boolean removeStickyEvent(@org.jetbrains.annotations.NotNull
    java.lang.Object object);
    
    /** 发送带 Tag 的事件 */
    <T extends java.lang.Object>void postNamed(@org.jetbrains.annotations.NotNull
    java.lang.String tag, T event);
    
    /** 订阅事件 */
    <T extends java.lang.Object>void subscribe(@org.jetbrains.annotations.NotNull
    java.lang.Class<T> eventClass, @org.jetbrains.annotations.NotNull
    app.eventbus.EventCallback<T> callback);
    
    /** 订阅 Sticky 事件 */
    <T extends java.lang.Object>void unsubscribe(@org.jetbrains.annotations.NotNull
    java.lang.Class<T> eventClass, @org.jetbrains.annotations.NotNull
    app.eventbus.EventCallback<T> callback);
    
    /** 订阅事件（自定义线程、粘性和优先级） */
    <T extends java.lang.Object>void subscribeWithMode(@org.jetbrains.annotations.NotNull
    java.lang.Class<T> eventClass, @org.jetbrains.annotations.NotNull
    com.kwai.platform.keventbus.KEventBus.ThreadMode threadMode, boolean sticky, int priority, @org.jetbrains.annotations.NotNull
    app.eventbus.EventCallback<T> callback);
    
    /** 订阅指定 Tag 和事件类型的事件（自定义线程） */
    <T extends java.lang.Object>void subscribeNamedWithMode(@org.jetbrains.annotations.NotNull
    java.lang.String tag, @org.jetbrains.annotations.NotNull
    java.lang.Class<T> eventClass, @org.jetbrains.annotations.NotNull
    com.kwai.platform.keventbus.KEventBus.ThreadMode threadMode, @org.jetbrains.annotations.NotNull
    app.eventbus.EventCallback<com.kwai.platform.keventbus.KEventBus.TaggedEvent<T>> callback);
    
    /** 订阅指定 Tag 和事件类型的事件 */
    <T extends java.lang.Object>void subscribeNamed(@org.jetbrains.annotations.NotNull
    java.lang.String tag, @org.jetbrains.annotations.NotNull
    java.lang.Class<T> eventClass, @org.jetbrains.annotations.NotNull
    app.eventbus.EventCallback<com.kwai.platform.keventbus.KEventBus.TaggedEvent<T>> callback);
    
    /** 订阅所有事件 */
    <T extends java.lang.Object>void unsubscribeCallback(@org.jetbrains.annotations.NotNull
    app.eventbus.EventCallback<T> callback);
    
    /** 订阅特定 Tag 的事件 */
    <T extends java.lang.Object>void unsubscribeNamed(@org.jetbrains.annotations.NotNull
    java.lang.String tag, @org.jetbrains.annotations.NotNull
    app.eventbus.EventCallback<T> callback);
    
    /** 获取最新的 Sticky 事件 */
    @org.jetbrains.annotations.Nullable
    <T extends java.lang.Object>T getStickyEvent(@org.jetbrains.annotations.NotNull
    java.lang.Class<T> eventClass);
    
    /** 清空某一类 Sticky 事件 */
    <T extends java.lang.Object>void unsubscribeAll(@org.jetbrains.annotations.NotNull
    java.lang.Class<T> eventClass);
    
    /** 清空指定 Tag 的 Sticky 事件 */
    void unsubscribeAllNamed(@org.jetbrains.annotations.NotNull
    java.lang.String tag);
    
    /** 获取指定事件的最新实例 */
    @org.jetbrains.annotations.Nullable
    <T extends java.lang.Object>T takeStickyEvent(@org.jetbrains.annotations.NotNull
    java.lang.Class<T> eventClass);
}
