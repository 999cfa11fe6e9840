/*
 * A greenDAO converter that stores a PostMaskPresenter column as a Gson JSON string, building a
 * new Gson on each call. A null entity is stored as "", and any value StringUtils2.isEmpty accepts
 * reads back as null.
 */
package app.emotion;

import util.StringUtils2;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class JsonPropertyConverter implements PropertyConverter<PostMaskPresenter, String> {
    @Override
    public PostMaskPresenter convertToEntityProperty(String derefValue) {
        if (StringUtils2.isEmpty(derefValue)) {
            return null;
        }
        return new Gson().fromJson(derefValue, PostMaskPresenter.class);
    }
    @Override
    public String convertToDatabaseValue(PostMaskPresenter entityProperty) {
        if (entityProperty == null) {
            return "";
        }
        return new Gson().toJson(entityProperty);
    }
}
