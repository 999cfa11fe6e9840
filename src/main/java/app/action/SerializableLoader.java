/*
 * Declares two loaders, one named for cached reads, that each take a path and a data string and
 * emit a Serializable stream.
 */
package app.action;

import app.exception.Marker;

import java.io.Serializable;

import io.reactivex.Observable;

public interface SerializableLoader extends Marker {
    Observable<Serializable> loadCached(String path, String data);

    Observable<Serializable> loadSerializable(String path, String data);
}
