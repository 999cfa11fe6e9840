/*
 * Contract for a trigger typed by its per-event configuration and its fire payload. Events are
 * registered by code with a config and can be cancelled one at a time, checked against a JSON
 * response, or all cleared by reset; start begins the trigger and fire reports a trigger with its
 * data.
 */
package app.feature.trigger;

import org.jetbrains.annotations.NotNull;

import com.google.gson.JsonObject;

public interface Trigger<TriggerConfig, TriggerData> {

    /**
     * 启动 Trigger
     */
    public void start();


    /**
     * 通知已触发
     */
    public void fire(TriggerData triggerData);

    /**
     * 取消某个事件
     */
    public void cancel(@NotNull String eventCode);

    /**
     * 检查某个事件
     */
    public boolean check(@NotNull String eventCode, @NotNull JsonObject response);

    /**
     * 注册事件
     */
    public void register(@NotNull String eventCode, TriggerConfig triggerConfig);


    /**
     * 重置事件
     */
    public void reset();

}
