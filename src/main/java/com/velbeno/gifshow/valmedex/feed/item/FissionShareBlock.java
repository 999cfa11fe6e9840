package com.velbeno.gifshow.valmedex.feed.item;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body showShareDialog launches for works that support fission sharing: loads the
 * share info and opens the share panel (ShowSpringSharePanelCoroutine.run).
 */
public final class FissionShareBlock implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ValmeDexFeedRightComponent component;
    public final ValmeDexSkitWorkMixData data;
    public final boolean isOwnWork;
    public final ValmeDexFeedRightComponent.ShareActionListener listener;

    public FissionShareBlock(ValmeDexFeedRightComponent component, ValmeDexSkitWorkMixData data, boolean isOwnWork,
            ValmeDexFeedRightComponent.ShareActionListener listener, Continuation<?> completion) {
        this.component = component;
        this.data = data;
        this.isOwnWork = isOwnWork;
        this.listener = listener;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new ShowSpringSharePanelCoroutine(component, data, isOwnWork, listener).run(continuation);
    }
}
