package app.vader;

import com.kuaishou.android.vader.type.Operator;

public interface OperatorFilter {
    /**
     * Implementations decide whether the text satisfies the given operator.
     */
    boolean matches(@g0.a_2 Operator operator, @g0.a_2 String text);
}
