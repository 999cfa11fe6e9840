/*
 * Base judge config that exposes a condition string, with a parsed-payload cache that is not
 * serialized.
 */
package app.flywheel.condition;

import rpn.ConditionPayload;

public abstract class ConditionConfig {

    public transient ConditionPayload cachedJson;
    public abstract String getCondition();
}
