/*
 * Extension helper that attaches an if-directive to a view: it wraps the condition and the child
 * builder in a DirectiveState of type V_IF and adds it as a child with IfDirectiveInit as its
 * initializer.
 */
package app.directives;

import com.kwai.kcmp.core.base.BaseView2;
import com.kwai.kcmp.core.directives.ConditionType;
import com.kwai.kcmp.core.directives.DirectiveState;
import com.kwai.kcmp.core.directives.IfDirectiveInit;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DirectivesKt {

    public static final void addIfDirective(@NotNull BaseView2<?, ?> $this$addIfDirective, @NotNull Function0<? extends Object> condition, @NotNull Function1<? super DirectiveState, Unit> creator) {
        Intrinsics.checkNotNullParameter($this$addIfDirective, "<this>");
        Intrinsics.checkNotNullParameter(condition, "condition");
        Intrinsics.checkNotNullParameter(creator, "creator");
        // Called from Java, the view being extended is passed as the first argument.
        $this$addIfDirective.addChild(new DirectiveState(ConditionType.V_IF, condition, creator), IfDirectiveInit.INSTANCE);
    }
}
