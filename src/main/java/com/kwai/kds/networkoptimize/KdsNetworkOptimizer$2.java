package com.kwai.kds.networkoptimize;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclass of a_2 with type argument Map<String, String>, bound to one optimizer.
 */
public class KdsNetworkOptimizer$2 extends TypeToken<Map<String, String>> {
	public final KdsNetworkOptimizer optimizer;
	
	public KdsNetworkOptimizer$2(KdsNetworkOptimizer optimizer) {
		this.optimizer = optimizer;
	}
}
