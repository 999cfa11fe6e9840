/*
 * Returns, for any input, a new Observable whose subscribe step calls
 * PostBridgeModuleHelper.requestMediaPermission with the stored module, call params and emitter.
 * Because of this, no permission request happens until something subscribes.
 */
package com.quararo.post.bridge;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import album.bridge.params.BridgeCallParams;

public final class PostBridgeMediaPermissionMapper implements Function {
    public final PostBridgeModuleHelper module;
    public final BridgeCallParams helper;

    public PostBridgeMediaPermissionMapper(PostBridgeModuleHelper module, BridgeCallParams helper) {
        this.module = module;
        this.helper = helper;
    }

    @Override
    public final Object apply(Object o) {
        PostBridgeModuleHelper module = this.module;
        BridgeCallParams helper = this.helper;
        return Observable.create(emitter -> PostBridgeModuleHelper.requestMediaPermission(module, helper, emitter));
    }
}
