/*
 * Supplies T1 and T3 page-load times read from a KrnContext's page-load time helper. The context
 * is held only through a weak reference, so this provider does not keep it alive. Once the context
 * has been collected, both getters return -1.
 */
package solnetec;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import com.kuaishou.krn.context.KrnContext;

import wsd.T1T3Provider;

public final class KrnTimeProvider implements T1T3Provider {
    
    public final WeakReference<KrnContext> contextRef;

    @Override
    public long getT3Time() {
        KrnContext krnContext = contextRef.get();
        return krnContext != null ? krnContext.getKrnPageLoadTimeHelper().getT3Time() : -1;
    }

    @Override
    public long getT1Time() {
        KrnContext krnContext = contextRef.get();
        return krnContext != null ? krnContext.getKrnPageLoadTimeHelper().getT1Time() : -1;
    }

    public KrnTimeProvider(@NotNull KrnContext krnContext) {
        this.contextRef = new WeakReference<>(krnContext);
    }
}
