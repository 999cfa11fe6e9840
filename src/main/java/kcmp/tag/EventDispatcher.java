/*
 * Receives and dispatches events, reports availability and can reset itself.
 */
package kcmp.tag;

public interface EventDispatcher {

    boolean available();

    /**
     * 重置自己
     */
    void reset();

    /**
     * 消息分发
     */
    void accept(Object event);

    void dispatch(Object... event);
}
