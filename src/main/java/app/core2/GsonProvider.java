package app.core2;

import com.google.gson.Gson;
import com.kwai.sharelib.tools.MapDeserializer;
import com.velbeno.utility.gson.ForwardingGsonLifecycleFactory;

import pj.d_2;

import yi2.a_2;
import zi2.n0_2;

public final class GsonProvider extends n0_2<Gson> implements a_2<Gson> {

    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    /**
     * Every call builds a new instance rather than reusing one.
     */
    @Override
    public final Gson invoke() {
        d_2 gson = new d_2();
        // Targets of type Map<String, ?> are handled by MapDeserializer.
        gson.d(new MapTypeToken().getType(), new MapDeserializer());
        gson.e(new ForwardingGsonLifecycleFactory(null));
        gson.f();
        return gson.b();
    }
}
