package app.login.ui;

import java.util.HashMap;
import java.util.Map;

import kcmp.tag.TagQuery;

/**
 * The level of a login dialog, handed to the dialog's presenters under KEY_DIALOG_LOGIN_LEVEL
 * (LoginLevelRegistrar).
 */
public class LoginLevelHolder implements TagQuery {
    public int loginLevel;

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("provider") ? new LoginLevelRegistrar() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(LoginLevelHolder.class, getObjectByTag(tag));
        return map;
    }
}
