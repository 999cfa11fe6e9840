package app.action;

import app.exception.Marker;

import java.io.Serializable;

import mh2.t_2;

/**
 * Both loaders share one signature; only the method name separates the cached lookup from the
 * plain load.
 */
public interface SerializableLoader extends Marker {
    t_2<Serializable> loadCached(String path, String data);

    t_2<Serializable> loadSerializable(String path, String data);
}
