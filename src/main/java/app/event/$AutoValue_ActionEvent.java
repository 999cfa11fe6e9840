/*
 * Holds an immutable key and value pair for an action event. A Builder fills both, and toBuilder
 * copies an existing event back into a Builder for editing. Both properties are required: the
 * setters reject null, and buildInternal refuses to build while either is unset.
 */
package app.event;

/**
 * The action event built by ActionEvent's builder.
 */
class $AutoValue_ActionEvent extends ActionEvent {
    private final String key;
    private final String value;

    $AutoValue_ActionEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public ActionEvent.ActionEventBuilder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "ActionEvent{"
                + "key=" + key + ", "
                + "value=" + value
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null; the other event is read through its getters, so any
        // ActionEvent subclass with the same key and value is equal.
        if (!(o instanceof ActionEvent)) {
            return false;
        }
        ActionEvent that = (ActionEvent) o;
        return java.util.Objects.equals(key, that.getKey())
                && java.util.Objects.equals(value, that.getValue());
    }

    @Override
    public int hashCode() {
        // Combines key and then value, multiplying by 1000003 before each XOR, in the same order
        // that equals compares them.
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(key);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(value);
        return h;
    }

    static final class Builder extends ActionEvent.ActionEventBuilder {
        private String key;
        private String value;

        Builder() {
        }

        /**
         * Starts from source's current key and value, so a builder made by toBuilder can build
         * straight away.
         */
        Builder(ActionEvent source) {
            this.key = source.getKey();
            this.value = source.getValue();
        }

        @Override
        public ActionEvent.ActionEventBuilder setKey(String key) {
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            this.key = key;
            return this;
        }

        @Override
        public ActionEvent.ActionEventBuilder setValue(String value) {
            if (value == null) {
                throw new NullPointerException("Null value");
            }
            this.value = value;
            return this;
        }

        @Override
        public ActionEvent buildInternal() {
            // Lists every missing name in one message; with neither property set it reads "Missing
            // required properties: key value".
            String missing = "";
            if (key == null) {
                missing += " key";
            }
            if (value == null) {
                missing += " value";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_ActionEvent(key, value);
        }
    }
}
