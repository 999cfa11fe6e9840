package com.kwai.component.kcube.model.model.gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import hometab.TabBizParams;

import tf.i_2;
import tf.k_2;
import tf.n_2;
import tf.o_2;

import util.JsonUtils;

/**
 * Mirror of TabBizParamsDeserializer: the same field filter, with unannotated fields merged flat
 * into the result and annotated ones nested under their serialized name.
 */
public class TabBizParamsSerializer implements o_2 {
    @Override
    public i_2 serialize(Object src, Type typeOfSrc, n_2 context) {
        TabBizParams tabParams = (TabBizParams) src;
        Field[] fields = tabParams.getClass().getDeclaredFields();
        k_2 jsonObject = new k_2();
        for (Field field : fields) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            if (field.getType().isPrimitive() || field.getType().isAssignableFrom(String.class)) {
                continue;
            }
            uf.c_2 annotation = field.getAnnotation(uf.c_2.class);
            field.setAccessible(true);
            Object val = null;
            try {
                val = field.get(src);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            k_2 valObj = null;
            if (annotation == null) {
                if (val != null) {
                    // Serialized by runtime class rather than declared type, so subclass members
                    // are written too.
                    valObj = context.b(val, val.getClass()).i();
                }
            } else {
                // An annotated field that is null still contributes an empty object to the merge.
                valObj = new k_2();
                if (val != null) {
                    valObj.s(annotation.value(), context.b(val, val.getClass()));
                }
            }
            if (valObj != null) {
                JsonUtils.merge(jsonObject, valObj);
            }
        }
        return jsonObject;
    }
}
