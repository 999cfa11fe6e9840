/*
 * Stores a GroupLabel list in a greenDAO column as Gson JSON. A null column reads back as null. An
 * empty or null list is written as null, so an empty list reads back as null rather than empty.
 */
package com.kwai.imsdk.internal.db;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.kwai.imsdk.internal.util.CollectionUtils;

import ul0.GroupLabel;

public final class DatabaseGroupLabelListConverter implements PropertyConverter<List<GroupLabel>, String> {

    @Override
    public final List<GroupLabel> convertToEntityProperty(String databaseStr) {
        // The anonymous TypeToken keeps GroupLabel as the element type, so elements come back as
        // GroupLabel objects.
        return databaseStr == null ? null : (List) new Gson().fromJson(databaseStr, new TypeToken<List<GroupLabel>>() {
        }.getType());
    }

    @Override
    public final String convertToDatabaseValue(List<GroupLabel> entityList) {
        return CollectionUtils.isEmpty(entityList) ? null : new Gson().toJson(entityList);
    }
}
