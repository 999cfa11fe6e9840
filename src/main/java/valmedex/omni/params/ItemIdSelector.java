/*
 * Kotlin one-argument function mapping a Choice to its id; any other argument type throws
 * ClassCastException. Shared through INSTANCE.
 */
package valmedex.omni.params;

import airesponse.Choice;

import kotlin.jvm.functions.Function1;

public final class ItemIdSelector implements Function1 {
    public static final ItemIdSelector INSTANCE = new ItemIdSelector();

    @Override
    public final Object invoke(Object obj) {
        Choice choice = (Choice) obj;
        return choice.getId();
    }
}
