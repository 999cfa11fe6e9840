// Stands in for the KCMP engine's runtime initializer, which no registry serves and which is not
// in the tree; KcmpInitModule calls it once every bridge holder is filled. With no engine to
// start, init does nothing.
package app.startup;

public final class AppInitializer {

    public static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public void init() {
    }
}
