/*
 * Marks a coroutine context element and gives all such elements one shared key, backed by the
 * single Key2 instance.
 */
package builders;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {

    @NotNull
    Key2 Key = Key2.instance;

    final class Key2 implements Key<ContextElement> {
        public static final Key2 instance = new Key2();
    }
}
