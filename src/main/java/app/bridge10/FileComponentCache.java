/*
 * Keeps one KvmInvoker bridge per key in a concurrent map. getBridge joins package and class with
 * a slash, so "a" and "b" give "a/b", and returns a bridge only when that file exists.
 * getBridgeByName builds one for any name without checking the file system. Both share the cache,
 * so whichever method first stores a key fixes that bridge's flag.
 */
package app.bridge10;

import app.core.ComponentBridge;
import app.core.ComponentRegistry;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches one bridge per path; bridges for files are only created when the file exists.
 */
public class FileComponentCache implements ComponentRegistry {

    /**
     * Keys are either joined paths or raw names; entries are never removed.
     */
    public Map<String, ComponentBridge> fileCache = new ConcurrentHashMap<>();

    @Override
    public ComponentBridge getBridge(String packageName, String className) {
        String path = packageName + "/" + className;
        if (new File(path).exists()) {
            ComponentBridge invoker = fileCache.get(path);
            if (invoker == null) {
                invoker = new KvmInvoker(path, true);
                fileCache.put(path, invoker);
            }
            return invoker;
        }
        return null;
    }

    @Override
    public synchronized ComponentBridge getBridgeByName(String name) {
        ComponentBridge componentBridge = fileCache.get(name);
        if (componentBridge == null) {
            componentBridge = new KvmInvoker(name, false);
            fileCache.put(name, componentBridge);
        }
        return componentBridge;
    }

}
