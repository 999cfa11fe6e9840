/*
 * Maps a JSON object onto a new TabBizParams by reflection, using Gson's SerializedName on each
 * field. collectBindableFields scans TabBizParams's declared fields and builds a FieldBinding for
 * each non-static, non-transient field whose type is neither primitive nor able to hold a String.
 * deserialize then fills each of those fields, either from its named member or from the whole
 * object, and hands the value conversion to the Gson context. Any failure is caught and logged
 * through KLogger, and the result becomes null.
 */
package com.kwai.component.kcube.model.model.gson;

import com.velbeno.utility.KLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;

import constants.FloatConstants;

import hometab.TabBizParams;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import util.JsonUtils;
import text.StringUtils;

//提供了对Java注解和反射的兼容
public class TabBizParamsDeserializer implements JsonDeserializer {

    /**
     * Reflection record for one bindable field. Equality uses both name and type, while hashCode
     * uses only the name, which stays consistent because equal bindings always share a name.
     */
    public static class FieldBinding {
        public String serializedName;
        public Class fieldType;
        public String fieldName;
        public boolean useAlternate;

        public Field field;

        @Override
        public int hashCode() {
            return fieldName.hashCode();
        }

        @Override
        public String toString() {
            return fieldName + fieldType.getSimpleName();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof FieldBinding
                    && fieldName.equals(((FieldBinding) o).fieldName)
                    && fieldType == ((FieldBinding) o).fieldType;
        }
    }

    public final Iterable<FieldBinding> collectBindableFields(TabBizParams targetClass) {
        // Reads TabBizParams's own declared fields only, so inherited fields are never bound.
        Field[] fields = TabBizParams.class.getDeclaredFields();
        ArrayList<FieldBinding> fieldInfos = new ArrayList<>(fields.length);
        for (Field field : fields) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            // isAssignableFrom(String.class) is true for String and for its supertypes such as
            // Object or CharSequence, so fields of those types are skipped along with primitives.
            if (field.getType().isPrimitive() || field.getType().isAssignableFrom(String.class)) {
                continue;
            }
            FieldBinding fieldInfo = new FieldBinding();
            field.setAccessible(true);
            fieldInfo.fieldName = field.getName();
            fieldInfo.fieldType = field.getType();
            com.google.gson.annotations.SerializedName serializedName = field.getAnnotation(com.google.gson.annotations.SerializedName.class);
            if (serializedName != null) {
                fieldInfo.serializedName = serializedName.value();
                // useAlternate is set only when the annotation's alternate list holds an empty
                // entry. It lets a field whose name is absent from the JSON be filled from the
                // whole object.
                fieldInfo.useAlternate = util.ArrayUtils.contains(serializedName.alternate(), "");
            }
            fieldInfo.field = field;
            fieldInfos.add(fieldInfo);
        }
        return fieldInfos;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        TabBizParams tabParams = new TabBizParams();
        try {
            // The cast throws for a non-object element, and the outer catch turns that into a null
            // result.
            JsonObject jsonObject = (JsonObject) json;
            for (FieldBinding fieldInfo : collectBindableFields(tabParams)) {
                // typeOfT is overwritten for each field so that a failure inside the loop reports
                // the type of the field in progress.
                typeOfT = fieldInfo.fieldType;
                String serialName = fieldInfo.serializedName;
                Object field;
                // Without SerializedName the field is flattened: the whole object is deserialized
                // into its type. Example: with name tab and JSON {"tab":{...}}, only the inner
                // object is passed. If tab is absent and useAlternate is false, the field keeps
                // its default.
                if (StringUtils.isEmpty(serialName)) {
                    field = context.deserialize(json, fieldInfo.fieldType);
                } else if (JsonUtils.has(jsonObject, serialName)) {
                    field = context.deserialize(JsonUtils.get(jsonObject, serialName), fieldInfo.fieldType);
                } else if (fieldInfo.useAlternate) {
                    field = context.deserialize(json, fieldInfo.fieldType);
                } else {
                    field = null;
                }
                // A null result leaves the field at whatever the TabBizParams constructor set.
                if (field != null) {
                    fieldInfo.field.setAccessible(true);
                    try {
                        fieldInfo.field.set(tabParams, field);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            return tabParams;
        } catch (Throwable e) {
            KLogger.logThrowable("TabBizParamsDeserializer",e);
            JsonObject obj=new JsonObject();
            obj.addProperty("exception", KLogger.getStackTraceString(e));
            obj.addProperty("json", json.toString());
            obj.addProperty("type", typeOfT.toString());
            obj.toString();
            float constantValue = FloatConstants.value;
            return null;
        }
    }
}
