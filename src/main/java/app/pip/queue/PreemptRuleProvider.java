/*
 * Builds the preemption rule list with the foreground rule first, then the background rule.
 * PriorityDispatchCenter passes it to lazy, so it runs once per center.
 */
package app.pip.queue;

import java.util.ArrayList;

public final class PreemptRuleProvider implements kotlin.jvm.functions.Function0 {

    public static final PreemptRuleProvider INSTANCE = new PreemptRuleProvider();

    @Override
    public final Object invoke() {
        ArrayList list = new ArrayList();
        list.add(ForegroundPreemptRule.INSTANCE);
        list.add(BackgroundPreemptRule.INSTANCE);
        return list;
    }
}
