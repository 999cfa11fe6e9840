/*
 * The Builder fills one Metric in place, and build returns that same instance, so builder calls
 * made after build still change it.
 */
package metric;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** One metric value: its name and biz, its labels, whether percentiles are kept for it, and the value. */
public class Metric {
    public String name;
    public int biz;
    public Map<String, String> labels = new HashMap<>();
    public boolean percentile;
    public double value;

    public static class Builder {
        private final Metric metric = new Metric();

        public Builder setName(String name, int biz) {
            metric.name = name;
            metric.biz = biz;
            return this;
        }

        /**
         * An alias of setName that sets the same two fields.
         */
        public Builder setEvent(String name, int biz) {
            return setName(name, biz);
        }

        public Builder addParam(String key, String value) {
            metric.labels.put(key, value);
            return this;
        }

        public Builder setParams(JSONObject params) {
            if (params != null) {
                for (java.util.Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // optString turns each value into its string form, and a key seen again
                    // overwrites the earlier label.
                    addParam(key, params.optString(key));
                }
            }
            return this;
        }

        public Builder setFlag(Boolean percentile) {
            // A null flag counts as false.
            metric.percentile = percentile != null && percentile;
            return this;
        }

        public Builder setValue(Double value) {
            // A null value is stored as 0.
            metric.value = value == null ? 0d : value;
            return this;
        }

        public Metric build() {
            return metric;
        }
    }
}
