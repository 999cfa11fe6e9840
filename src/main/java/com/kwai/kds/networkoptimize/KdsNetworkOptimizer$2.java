package com.kwai.kds.networkoptimize;

import hk.a_2;

import java.util.Map;

/**
 * Subclass of a_2 with type argument Map<String, String>, bound to one optimizer.
 */
public class KdsNetworkOptimizer$2 extends a_2<Map<String, String>> {
	public final KdsNetworkOptimizer optimizer;
	
	public KdsNetworkOptimizer$2(KdsNetworkOptimizer optimizer) {
		this.optimizer = optimizer;
	}
}
