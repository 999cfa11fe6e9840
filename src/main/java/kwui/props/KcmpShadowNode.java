/*
 * Holds one node's Android context, its props, its initial state, its event emitter and a child
 * set. The constructor creates a fresh child set and copies the props' style map into it. Later
 * property changes go through updateProp to props.setProperty, and the view id shown by toString
 * is the props' view tag.
 */
package kwui.props;

import android.content.Context;

import java.util.Map;

import node.ShadowNode;

import app.layout3.NodeChildSet;
import app.layout3.NodeState;

import event.EventEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class KcmpShadowNode implements ShadowNode {
    /** android 表现层上下文 */
    @NotNull
    public final Context context;
    /** Node节点持有的属性表对象 */
    @NotNull
    public final KwuiBaseProps props;
    /** 初始state数据数据 */
    @NotNull
    public final NodeState state;
    /**
     * Emitter supplied by the caller; it is only stored and returned here.
     */
    @NotNull
    public final EventEmitter eventEmitter;
    /**
     * A new instance is made for each node and seeded with the style entries in the constructor.
     */
    @NotNull
    public final NodeChildSet childSet;

    @Override
    @NotNull
    public KwuiBaseProps getProps() {
        return props;
    }

    @NotNull
    public final EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    @Override
    @NotNull
    public NodeChildSet getChildSet() {
        return childSet;
    }

    public final int getChildCount() {
        // Taken from the child set's size, so the count includes any style entries copied in at
        // construction.
        return childSet.getSize();
    }

    @Nullable
    public final String getViewId() {
        return props.getViewTag();
    }

    @Override
    @NotNull
    public String toString() {
        return "KCMPShadowNode(viewId=" + getViewId() + ", childCount=" + getChildCount() + ")";
    }

    /**
     * 更新属性到Props
     *
     * @param propKey String 属性
     * @param propValue Object 属性值
     * @return true -> 已更新， false -> 未更新
     */
    public boolean updateProp(@NotNull String propKey, @NotNull Object propValue) {
        Intrinsics.checkNotNullParameter(propKey, "propKey");
        Intrinsics.checkNotNullParameter(propValue, "propValue");
        // Returns whatever props.setProperty reports; nothing else on the node is updated.
        return props.setProperty(propKey, propValue);
    }

    public KcmpShadowNode(@NotNull Context context, @NotNull KwuiBaseProps props, @NotNull NodeState state, @NotNull EventEmitter eventEmitter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(props, "props");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.context = context;
        this.props = props;
        this.state = state;
        this.eventEmitter = eventEmitter;
        this.childSet = new NodeChildSet();
        // A null style map leaves the child set empty.
        final Map<String, Object> style = props.getStyle();
        if (style != null) {
            childSet.putAll(style);
        }
    }
}
