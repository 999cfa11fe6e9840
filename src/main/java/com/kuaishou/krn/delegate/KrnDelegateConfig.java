package com.kuaishou.krn.delegate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Configuration handed to a KRN page's delegate: named variables the page's delegate can read
 * (for example the bridge context under KDS_BRIDGE_CONTEXT).
 */
public final class KrnDelegateConfig {
    private final Map<String, Object> variables;

    private KrnDelegateConfig(Map<String, Object> variables) {
        this.variables = Collections.unmodifiableMap(new HashMap<>(variables));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, Object> getVariables() {
        return variables;
    }

    public static final class Builder {
        public final Map<String, Object> variables = new HashMap<>();

        public KrnDelegateConfig build() {
            return new KrnDelegateConfig(variables);
        }
    }
}
