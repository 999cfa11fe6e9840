// Stands in for the KDS engine's host entry, which no registry serves: it keeps the services the
// app hands it at start; the engine that would use them is not in the tree.
package tq0;

import app.services.AppServices;

public final class AppHost {

    public static final AppHost INSTANCE = new AppHost();

    public volatile AppServices services;

    private AppHost() {
    }

    public void init(AppServices services) {
        this.services = services;
    }
}
