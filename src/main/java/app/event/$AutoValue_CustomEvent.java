/*
 * Holds an immutable custom event made of common parameters, a key, a name and a data string,
 * built through the nested Builder. commonParams and key are required, while name and data may
 * stay null all the way into the built event. toBuilder copies an event into a new Builder. equals
 * and hashCode go through the four fields in one fixed order.
 */
package app.event;

/**
 * The custom event built by CustomEvent's builder.
 */
class $AutoValue_CustomEvent extends CustomEvent {
    /**
     * Holds the same CommonParams2 instance the builder received; that object's own equals and
     * hashCode take part in this event's.
     */
    private final CommonParams2 commonParams;
    private final String key;
    /**
     * name and data may be null, since neither their setters nor buildInternal check them.
     */
    private final String name;
    private final String data;

    $AutoValue_CustomEvent(CommonParams2 commonParams, String key, String name, String data) {
        this.commonParams = commonParams;
        this.key = key;
        this.name = name;
        this.data = data;
    }

    @Override
    public CommonParams2 getCommonParams() {
        return commonParams;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public CustomEvent.CustomEventBuilder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "CustomEvent{"
                + "commonParams=" + commonParams + ", "
                + "key=" + key + ", "
                + "name=" + name + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also handles null; the comparison reads the other event through its getters,
        // so any CustomEvent subclass can match.
        if (!(o instanceof CustomEvent)) {
            return false;
        }
        CustomEvent that = (CustomEvent) o;
        return java.util.Objects.equals(commonParams, that.getCommonParams())
                && java.util.Objects.equals(key, that.getKey())
                && java.util.Objects.equals(name, that.getName())
                && java.util.Objects.equals(data, that.getData());
    }

    @Override
    public int hashCode() {
        // Folds in commonParams, key, name and data in that order, multiplying by 1000003 before
        // each XOR; Objects.hashCode gives 0 for a null name or data.
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(commonParams);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(key);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(name);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(data);
        return h;
    }

    static final class Builder extends CustomEvent.CustomEventBuilder {
        private CommonParams2 commonParams;
        private String key;
        private String name;
        private String data;

        Builder() {
        }

        /**
         * Copies all four fields, nulls included, so building at once gives an event equal to
         * source.
         */
        Builder(CustomEvent source) {
            this.commonParams = source.getCommonParams();
            this.key = source.getKey();
            this.name = source.getName();
            this.data = source.getData();
        }

        @Override
        public CustomEvent.CustomEventBuilder setCommonParams(CommonParams2 commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public CustomEvent.CustomEventBuilder setKey(String key) {
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            this.key = key;
            return this;
        }

        /**
         * Accepts null, which clears a name set earlier.
         */
        @Override
        public CustomEvent.CustomEventBuilder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public CustomEvent.CustomEventBuilder setData(String data) {
            this.data = data;
            return this;
        }

        @Override
        public CustomEvent buildInternal() {
            // Only commonParams and key are checked, so a builder with just those two set builds
            // an event whose name and data are null. With neither set, the message is "Missing
            // required properties: commonParams key".
            String missing = "";
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (key == null) {
                missing += " key";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_CustomEvent(commonParams, key, name, data);
        }
    }
}
