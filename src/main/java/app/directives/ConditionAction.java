/*
 * Callback run when an if-directive's condition is evaluated: it stores the result on the
 * DirectiveState, marks it evaluated and may refresh the children.
 */
package app.directives;

import com.kwai.kcmp.core.directives.DirectiveState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionAction implements Function0 {
    public final DirectiveState directive;

    public final boolean enabled;

    public ConditionAction(DirectiveState directiveState, boolean enabled) {
        this.directive = directiveState;
        this.enabled = enabled;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.directive.conditionMet = this.enabled;
        this.directive.conditionEvaluated = true;
        // Before the children exist they are only built once the condition holds.
        if (!this.directive.childrenCreated) {
            if (this.enabled) {
                this.directive.refreshChildren();
            }
        }
        else {
            // Once children exist, refreshChildren runs whether the condition is true or false.
            this.directive.refreshChildren();
        }
        return Unit.INSTANCE;
    }
}
