package hostservices;

import zh2.b2_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Builder block for AppConfigProvider.jsonConfig. It only sets one option, through y, to true.
 */
public final class JsonConfigurer extends n0_2 implements yi2.l_2 {

    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((qk2.e_2) obj);
        return b2_2.a;
    }

    public final void invoke(qk2.e_2 $this$Json) {
        l0_2.p($this$Json, "$this$Json");
        $this$Json.y(true);
    }
}
