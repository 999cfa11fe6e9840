package app.feed.network;

import zh2.b2_2;

import zi2.n0_2;

/** Settings of the shared Json instance in {@link NetworkClient}. */
public final class JsonConfig extends n0_2 implements yi2.l_2 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    @Override
    public Object invoke(Object arg) {
        // Throws ClassCastException if arg is not a qk2.e_2.
        this.invoke((qk2.e_2) arg);
        return b2_2.a;
    }

    /**
     * Sets three options on the builder; called once, when NetworkClient creates its Json
     * instance.
     */
    public final void invoke(qk2.e_2 builder) {
        builder.z(true);
        builder.y(true);
        builder.v(true);
    }

    public JsonConfig() {
        super(1);
    }
}
