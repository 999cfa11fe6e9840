package com.kwai.kds.networkoptimize;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclass of TypeToken with type argument Map<String, String>, bound to one optimizer.
 */
public class KdsNetworkConfigTypeToken extends TypeToken<Map<String, String>> {
	public final KdsNetworkOptimizer optimizer;
	
	public KdsNetworkConfigTypeToken(KdsNetworkOptimizer optimizer) {
		this.optimizer = optimizer;
	}
}
