/*
 * Publishes one LoginLevelHolder to the registry under two lookups: its loginLevel field by key,
 * and the whole holder by class.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;

public final class LoginLevelRegistrar implements ValueSerializer {

    @Override public void writeTo(AccessorRegistry registry, Object last) {

        // A non-holder value throws ClassCastException here, so neither entry is registered.
        LoginLevelHolder value = (LoginLevelHolder) last;
        // 根据属性名和所属 type，绑定字段与对象
        registry.registerByKey("KEY_DIALOG_LOGIN_LEVEL", new LoginLevelAccessor(this, value));

        // A rejected class registration is swallowed after the keyed entry has already been added.
        try
        {
            // 按类注册可能抛出 IllegalArgumentException，忽略
            registry.registerByClass(LoginLevelHolder.class, new LoginLevelHolderAccessor(this, value));
        }
        catch (IllegalArgumentException ignore) { }

    }

}
