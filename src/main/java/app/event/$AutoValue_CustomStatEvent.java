/*
 * Holds an immutable stat event made of common parameters, a type, a key, an optional name and a
 * value, built through the nested Builder. commonParams, type, key and value are required: their
 * setters throw on null, and buildInternal lists any left unset. name may be null or never set.
 * toBuilder seeds a Builder from an existing event, so a copy with changed fields can be built.
 * equals and hashCode cover all five fields in declaration order.
 */
package app.event;

/**
 * The custom stat event built by CustomStatEvent's builder.
 */
class $AutoValue_CustomStatEvent extends CustomStatEvent {
    private final CommonParams2 commonParams;
    private final String type;
    private final String key;
    /**
     * The only optional field; it may be null in a built event.
     */
    private final String name;
    private final String value;

    $AutoValue_CustomStatEvent(CommonParams2 commonParams, String type, String key, String name, String value) {
        this.commonParams = commonParams;
        this.type = type;
        this.key = key;
        this.name = name;
        this.value = value;
    }

    @Override
    public CommonParams2 getCommonParams() {
        return commonParams;
    }

    @Override
    public String getType() {
        return type;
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
    public String getValue() {
        return value;
    }

    @Override
    public CustomStatEvent.CustomStatEventBuilder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "CustomStatEvent{"
                + "commonParams=" + commonParams + ", "
                + "type=" + type + ", "
                + "key=" + key + ", "
                + "name=" + name + ", "
                + "value=" + value
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null; the fields of the other event are read through its
        // getters, so any CustomStatEvent subclass can compare equal.
        if (!(o instanceof CustomStatEvent)) {
            return false;
        }
        CustomStatEvent that = (CustomStatEvent) o;
        return java.util.Objects.equals(commonParams, that.getCommonParams())
                && java.util.Objects.equals(type, that.getType())
                && java.util.Objects.equals(key, that.getKey())
                && java.util.Objects.equals(name, that.getName())
                && java.util.Objects.equals(value, that.getValue());
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs one field's hash, in the same order that
        // equals checks them; a null name contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(commonParams);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(type);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(key);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(name);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(value);
        return h;
    }

    static final class Builder extends CustomStatEvent.CustomStatEventBuilder {
        private CommonParams2 commonParams;
        private String type;
        private String key;
        private String name;
        private String value;

        Builder() {
        }

        /**
         * Copies all five fields, including a null name, so building straight away gives an event
         * equal to source.
         */
        Builder(CustomStatEvent source) {
            this.commonParams = source.getCommonParams();
            this.type = source.getType();
            this.key = source.getKey();
            this.name = source.getName();
            this.value = source.getValue();
        }

        @Override
        public CustomStatEvent.CustomStatEventBuilder setCommonParams(CommonParams2 commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public CustomStatEvent.CustomStatEventBuilder setType(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public CustomStatEvent.CustomStatEventBuilder setKey(String key) {
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            this.key = key;
            return this;
        }

        /**
         * No null check: name is optional, and null clears a name set earlier.
         */
        @Override
        public CustomStatEvent.CustomStatEventBuilder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public CustomStatEvent.CustomStatEventBuilder setValue(String value) {
            // Rejects null up front, so buildInternal's value check only detects a value that was
            // never set.
            if (value == null) {
                throw new NullPointerException("Null value");
            }
            this.value = value;
            return this;
        }

        @Override
        public CustomStatEvent buildInternal() {
            // name is not checked. For example, with only type and value set, the message is
            // "Missing required properties: commonParams key".
            String missing = "";
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (type == null) {
                missing += " type";
            }
            if (key == null) {
                missing += " key";
            }
            if (value == null) {
                missing += " value";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_CustomStatEvent(commonParams, type, key, name, value);
        }
    }
}
