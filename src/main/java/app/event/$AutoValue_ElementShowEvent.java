/*
 * Holds an immutable record of an element being shown: common parameters, an action, and the
 * element's name, id, type and value, all six required. The nested Builder takes each value
 * through a setter that throws NullPointerException on null. buildInternal refuses to build while
 * any value is unset and names every missing one in a single IllegalStateException. toBuilder
 * reverses the process by loading an existing event into a new Builder. equals and hashCode
 * compare and mix the six fields in declaration order, reading the other object through its
 * getters.
 */
package app.event;

/**
 * The element show event built by ElementShowEvent's builder.
 */
class $AutoValue_ElementShowEvent extends ElementShowEvent {
    private final CommonParams2 commonParams;
    private final String action;
    private final String elementName;
    private final String elementId;
    private final String elementType;
    private final String elementValue;

    /**
     * Does no checks of its own; in this file it is reached only from buildInternal, after every
     * field has been confirmed non-null.
     */
    $AutoValue_ElementShowEvent(CommonParams2 commonParams, String action, String elementName, String elementId, String elementType, String elementValue) {
        this.commonParams = commonParams;
        this.action = action;
        this.elementName = elementName;
        this.elementId = elementId;
        this.elementType = elementType;
        this.elementValue = elementValue;
    }

    @Override
    public CommonParams2 getCommonParams() {
        return commonParams;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getElementName() {
        return elementName;
    }

    @Override
    public String getElementId() {
        return elementId;
    }

    @Override
    public String getElementType() {
        return elementType;
    }

    @Override
    public String getElementValue() {
        return elementValue;
    }

    @Override
    public ElementShowEvent.ElementShowEventBuilder toBuilder() {
        // Returns a fresh Builder holding this event's values; this event's fields are final, so
        // editing the builder never changes it.
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "ElementShowEvent{"
                + "commonParams=" + commonParams + ", "
                + "action=" + action + ", "
                + "elementName=" + elementName + ", "
                + "elementId=" + elementId + ", "
                + "elementType=" + elementType + ", "
                + "elementValue=" + elementValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, and any ElementShowEvent subclass with the same six values
        // compares equal.
        if (!(o instanceof ElementShowEvent)) {
            return false;
        }
        ElementShowEvent that = (ElementShowEvent) o;
        return java.util.Objects.equals(commonParams, that.getCommonParams())
                && java.util.Objects.equals(action, that.getAction())
                && java.util.Objects.equals(elementName, that.getElementName())
                && java.util.Objects.equals(elementId, that.getElementId())
                && java.util.Objects.equals(elementType, that.getElementType())
                && java.util.Objects.equals(elementValue, that.getElementValue());
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash. In an event
        // from buildInternal no field is null, so each one contributes its own hashCode.
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(commonParams);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(action);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(elementName);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(elementId);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(elementType);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(elementValue);
        return h;
    }

    static final class Builder extends ElementShowEvent.ElementShowEventBuilder {
        private CommonParams2 commonParams;
        private String action;
        private String elementName;
        private String elementId;
        private String elementType;
        private String elementValue;

        Builder() {
        }

        /**
         * Reads all six values through source's getters, so any ElementShowEvent, not only this
         * class, can seed a builder.
         */
        Builder(ElementShowEvent source) {
            this.commonParams = source.getCommonParams();
            this.action = source.getAction();
            this.elementName = source.getElementName();
            this.elementId = source.getElementId();
            this.elementType = source.getElementType();
            this.elementValue = source.getElementValue();
        }

        @Override
        public ElementShowEvent.ElementShowEventBuilder setCommonParams(CommonParams2 commonParams) {
            // Each setter rejects null up front, so every builder field holds either a real value
            // or the null it started with; buildInternal's checks therefore only detect fields
            // that were never set.
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public ElementShowEvent.ElementShowEventBuilder setAction(String action) {
            if (action == null) {
                throw new NullPointerException("Null action");
            }
            this.action = action;
            return this;
        }

        @Override
        public ElementShowEvent.ElementShowEventBuilder setElementName(String elementName) {
            if (elementName == null) {
                throw new NullPointerException("Null elementName");
            }
            this.elementName = elementName;
            return this;
        }

        @Override
        public ElementShowEvent.ElementShowEventBuilder setElementId(String elementId) {
            if (elementId == null) {
                throw new NullPointerException("Null elementId");
            }
            this.elementId = elementId;
            return this;
        }

        @Override
        public ElementShowEvent.ElementShowEventBuilder setElementType(String elementType) {
            if (elementType == null) {
                throw new NullPointerException("Null elementType");
            }
            this.elementType = elementType;
            return this;
        }

        @Override
        public ElementShowEvent.ElementShowEventBuilder setElementValue(String elementValue) {
            if (elementValue == null) {
                throw new NullPointerException("Null elementValue");
            }
            this.elementValue = elementValue;
            return this;
        }

        @Override
        public ElementShowEvent buildInternal() {
            // Checks all six fields before failing. For example, with only commonParams and action
            // set, the message is "Missing required properties: elementName elementId elementType
            // elementValue".
            String missing = "";
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (action == null) {
                missing += " action";
            }
            if (elementName == null) {
                missing += " elementName";
            }
            if (elementId == null) {
                missing += " elementId";
            }
            if (elementType == null) {
                missing += " elementType";
            }
            if (elementValue == null) {
                missing += " elementValue";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_ElementShowEvent(commonParams, action, elementName, elementId, elementType, elementValue);
        }
    }
}
