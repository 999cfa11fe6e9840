/*
 * Single no-argument callback, onTrigger, returning nothing.
 */
package grid;

public interface TriggerListener {

    /**
     * 监听事件
     */
    void onTrigger();
}
