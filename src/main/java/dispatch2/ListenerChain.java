/*
 * Fans each lifecycle event out along a singly linked chain of nodes, each holding an optional
 * child Listener. Every dispatch method starts at the receiving node and follows next, calling the
 * same method on each non-null child in chain order until next is null.
 */
package dispatch2;

import app.gesture.DragTracker;

public class ListenerChain implements Listener {
    /**
     * May be null; such a node is passed over, but the walk still continues to later nodes.
     */
    public Listener child;

    /**
     * Null ends the chain; a chain whose next links loop back would keep every dispatch walking
     * forever.
     */
    public ListenerChain next;

    public final Listener getChild() {
        return child;
    }
    public boolean hasChild() {
        return child != null;
    }

    @Override
    public void dispatchCreate(Event event) {
        Listener listener;
        // The local shadows the field and starts at this node, so the do-while always visits the
        // head before any later node.
        ListenerChain next = this;
        do {
            listener = next.getChild();
            if (listener != null)
            listener.dispatchCreate(event);
            next = next.next;
        } while(next != null);
    }

    @Override
    public void dispatchStart(Event event) {
        Listener listener;
        ListenerChain next = this;
        do {
            listener = next.getChild();
            if (listener != null)
            listener.dispatchStart(event);
            next = next.next;
        } while(next != null);
    }

    @Override
    public void dispatchResume(Event event) {
        Listener listener;
        ListenerChain next = this;
        do {
            listener = next.getChild();
            if (listener != null)
            listener.dispatchResume(event);
            next = next.next;
        } while(next != null);
    }

    @Override
    public void dispatchInit(Event event) {
        // Init returns at once only when this head node has no child and no later node, so
        // later nodes' children still get it.
        if (!hasChild() && this.next == null)
        return;
        Listener listener;
        ListenerChain next = this;
        do {
            listener = next.getChild();
            if (listener != null)
            listener.dispatchInit(event);
            next = next.next;
        } while(next != null);
    }

    @Override
    public void dispatchSignal(Event event, boolean flag, byte byte0, DragTracker dragtracker) {
        Listener listener;
        ListenerChain next = this;
        do {
            listener = next.getChild();
            if (listener != null)
            listener.dispatchSignal(event, flag, byte0, dragtracker);
            next = next.next;
        } while(next != null);
    }
}
