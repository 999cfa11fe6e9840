/*
 * Runs against one ViewNode, reading its layoutNode size and its lastSize, and returns Unit on
 * both branches.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.ViewNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pushes the layout size to the view when it is unset or has changed.
 */
public final class SyncLayoutTask implements Function0 {
    public final ViewNode owner;

    public SyncLayoutTask(ViewNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewNode baseView2 = this.owner;

        if (baseView2.lastSize.isEmpty() || !baseView2.layoutNode.getSize().equals(baseView2.lastSize)) {
            // lastSize is stored before onSizeChanged runs. An empty lastSize always fires the
            // callback, even when the layout size is empty too.
            baseView2.lastSize = baseView2.layoutNode.getSize();

            baseView2.onSizeChanged(baseView2.layoutNode.getSize());
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }

    }
}
