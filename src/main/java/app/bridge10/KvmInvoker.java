/*
 * Forwards each bridge call to the KVM engine for the file at path, choosing the routine by a
 * fixed integer: evaluate 0, adapter 1, model 2, data 3, result 4, permissions 5. The returned
 * object is cast to the expected type. Every call except getPermissions puts the component JSON in
 * front of the caller's arguments through buildArgs.
 */
package app.bridge10;

import android.content.Context;

import app.adapter.IAdapter;
import app.bridge.model.ComponentData;
import app.bridge.model.ComponentModel;
import app.bridge.model.ComponentResult;
import app.core.ComponentBridge;
import app.kvm.KvmEngine;

import com.kjmp.exception.KVMException;

import java.util.Set;

public class KvmInvoker implements ComponentBridge {

    /**
     * File path passed to every engine call; it is fixed at construction.
     */
    public final String path;

    /**
     * FileComponentCache passes true for file-checked paths and false for lookups by name.
     */
    public boolean autoLoad = false;

    public KvmInvoker(String jar, boolean optimize) {
        this.path = jar;
        this.autoLoad = optimize;
    }

    @Override
    public ComponentResult getResult(Context context, String componentJson, Object... args) throws KVMException {
        Object[] newArgs = buildArgs(componentJson, args);
        // If the engine returns an object of another type, the cast throws ClassCastException in
        // the caller.
        return (ComponentResult) KvmEngine.getInstance().invoke(context, context.getClassLoader(),
                path, 4, newArgs);
    }

    @Override
    public ComponentModel getModel(Context context, String componentJson, Object... args) throws KVMException {
        Object[] newArgs = buildArgs(componentJson, args);
        return (ComponentModel) KvmEngine.getInstance().invoke(context, context.getClassLoader(),
                path, 2, newArgs);
    }

    @Override
    public ComponentData getData(Context context, String componentJson, Object... args) throws KVMException {
        Object[] newArgs = buildArgs(componentJson, args);
        return (ComponentData) KvmEngine.getInstance().invoke(context, context.getClassLoader(),
                path, 3, newArgs);
    }

    @Override
    public Boolean evaluate(Context context, String componentJson, Object... args) throws KVMException {
        Object[] newArgs = buildArgs(componentJson, args);
        return (Boolean) KvmEngine.getInstance().invoke(context, context.getClassLoader(),
                path, 0, newArgs);
    }

    @Override
    public Set<String> getPermissions(Context context, Object... args) throws KVMException {
        // The arguments pass through unchanged, with no JSON key in front, unlike the other calls.
        return (Set<String>) KvmEngine.getInstance().invoke(context, context.getClassLoader(),
                path, 5, args);
    }

    @Override
    public IAdapter getAdapter(Context context, String componentJson, Object... args) throws KVMException {
        Object[] newArgs = buildArgs(componentJson, args);
        return (IAdapter) KvmEngine.getInstance().invoke(context, context.getClassLoader(),
                path, 1, newArgs);
    }

    @Override
    public String getComponentName() {
        // Name and type are both reported as empty strings.
        return "";
    }

    @Override
    public String getComponentType() {
        return "";
    }

    // Puts the key in front of the caller's arguments
    public final Object[] buildArgs(String componentJson, Object... args) {
        Object[] newArgs;
        // Example: buildArgs("k", a, b) returns {"k", a, b}, and with no args or a null array it
        // returns {"k"}, so the engine always gets at least one element.
        if (args == null || args.length == 0) {
            newArgs = new Object[]{componentJson};
        } else {
            newArgs = new Object[args.length + 1];
            newArgs[0] = componentJson;
            for (int i = 0; i < args.length; i++) {
                newArgs[i + 1] = args[i];
            }
        }
        return newArgs;
    }
}
