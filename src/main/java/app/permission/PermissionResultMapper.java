/*
 * Stateless Rx function, shared as INSTANCE, that converts an RxPermissions Permission into a
 * PermissionResult with the same name and granted flag. A null name throws.
 */
package app.permission;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import permission.request.PermissionResult;

import com.tbruyelle.rxpermissions2.Permission;

public final class PermissionResultMapper<T, R> implements Function {
    public static final PermissionResultMapper INSTANCE = new PermissionResultMapper<>();

    public PermissionResultMapper() {
    }

    @Override 
    public Object apply(Object obj) {
        Permission it = (Permission) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        String name = it.name;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        return new PermissionResult(name, it.granted);
    }
}
