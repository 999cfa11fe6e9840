/*
 * Describes an element by name, id, type and value under an action, together with CommonParams2.
 * newBuilder presets the element value, and build passes the action to Checks.checkNotEmpty once
 * the object exists.
 */
package app.event;

import checks.Checks;

public abstract class ElementShowEvent {
    public static ElementShowEvent.ElementShowEventBuilder newBuilder() {
        // An element without a value gets "" instead of being left unset; a copy made with
        // toBuilder keeps whatever value its source had.
        return new $AutoValue_ElementShowEvent.Builder().setElementValue("");
    }

    public abstract ElementShowEvent.ElementShowEventBuilder toBuilder();

    public abstract CommonParams2 getCommonParams();

    public abstract String getAction();

    public abstract String getElementName();

    public abstract String getElementId();

    public abstract String getElementType();

    public abstract String getElementValue();

    public abstract static class ElementShowEventBuilder {
        public abstract ElementShowEvent.ElementShowEventBuilder setCommonParams(CommonParams2 commonParams);

        public abstract ElementShowEvent.ElementShowEventBuilder setAction(String action);

        public abstract ElementShowEvent.ElementShowEventBuilder setElementName(String elementName);

        public abstract ElementShowEvent.ElementShowEventBuilder setElementId(String elementId);

        public abstract ElementShowEvent.ElementShowEventBuilder setElementType(String elementType);

        public abstract ElementShowEvent.ElementShowEventBuilder setElementValue(String elementValue);

        public abstract ElementShowEvent buildInternal();

        public ElementShowEvent build() {
            ElementShowEvent event = buildInternal();
            // Only action is checked, so element name, id and type may be empty strings.
            Checks.checkNotEmpty(event.getAction(), "element show event action is empty string");
            return event;
        }
    }
}
