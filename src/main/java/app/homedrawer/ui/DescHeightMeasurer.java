/*
 * Writes a measured height into a shared MutableState<Integer>. VipMemberContent reads that state
 * through readDescHeight to choose the card's vertical padding, so a write here can change that
 * padding.
 */
package app.homedrawer.ui;

import scroll.state.p_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unit.IntSize;

/**
 * Stores the measured height of the description whenever it changes.
 */
public final class DescHeightMeasurer extends Lambda implements Function1 {
    public final MutableState<Integer> descHeightDelegate;

    @Override
    public Object invoke(Object coordinates) {
        invoke((p_2) coordinates);
        return Unit.INSTANCE;
    }

    public final void invoke(p_2 coordinates) {
        int height = IntSize.getHeight(coordinates.d());
        // The comparison comes first, so an unchanged height causes no state write. A new height,
        // such as 120 replacing a stored 0, is written.
        if (VipMemberUiKt.readDescHeight(this.descHeightDelegate) != height) {
            this.descHeightDelegate.setValue(height);
        }
    }

    public DescHeightMeasurer(MutableState<Integer> descHeightDelegate) {
        super(1);
        this.descHeightDelegate = descHeightDelegate;
    }
}
