package app.tank.listitem;

import androidx.annotation.NonNull;

/**
 * Callbacks of an EvtaLioViewAdapter, kept with the adapter they serve.
 */
public final class AdapterCallbacks {

    @NonNull
    public final EvtaLioViewAdapter adapter;

    public AdapterCallbacks(@NonNull EvtaLioViewAdapter adapter) {
        this.adapter = adapter;
    }
}
