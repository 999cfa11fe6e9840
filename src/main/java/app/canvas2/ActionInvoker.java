package app.canvas2;

import zh2.b2_2;

public final class ActionInvoker implements yi2.l_2 {
    public final yi2.a_2 action;

    public ActionInvoker(yi2.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        yi2.a_2 action = this.action;
        ((Boolean) obj).booleanValue();
        action.invoke();
        return b2_2.a;
    }
}
