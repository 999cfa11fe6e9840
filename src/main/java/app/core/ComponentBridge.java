/*
 * Calls into one component by operation name with variadic arguments, returning a typed result for
 * each kind of call or the component's permission set. Every call that takes a Context may throw
 * KVMException. The bridge reports its own component name and type, and ComponentRegistry hands
 * out bridges by type and name.
 */
package app.core;

import android.content.Context;

import bridge.BridgeResponse;

import com.kjmp.exception.KVMException;

import java.util.Set;

import model.ActionResult;
import model.InvokeResult;
import model.QueryResult;

public interface ComponentBridge {

    InvokeResult invoke(Context context, String name, Object... args) throws KVMException;

    BridgeResponse request(Context context, String name, Object... args) throws KVMException;

    Boolean check(Context context, String name, Object... args) throws KVMException;

    QueryResult query(Context context, String name, Object... args) throws KVMException;

    String getComponentName();

    String getComponentType();

    ActionResult perform(Context context, String name, Object... args) throws KVMException;

    Set<String> getPermissions(Context context, Object... args) throws KVMException;
}
