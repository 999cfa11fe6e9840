/*
 * Adapts a switch-config change listener to a ConfigCallback, converting the changed item to the
 * requested type before forwarding it.
 */
package config.switchconfig;

import config.ConfigCallback;

import java.lang.reflect.Type;

import com.kwai.sdk.switchconfig.ConfigChangeListener;
import com.kwai.sdk.switchconfig.ConfigValue;

/** 监听适配器 */
public final class SwitchConfigListenerAdapter<T> implements ConfigChangeListener
{
    public final ConfigCallback<T> listener;
    public final String key;
    public final Type typeOfT;
    public final T defaultValue;

    public SwitchConfigListenerAdapter(ConfigCallback<T> listener, String key, Type typeOfT, T defaultValue)
    {
        this.listener = listener;
        this.key = key;
        this.typeOfT = typeOfT;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onConfigChanged(String changedKey, ConfigValue item)
    {
        T value;
        if (item != null && (value = item.getValue(typeOfT, defaultValue)) != null)
            this.listener.onValueChanged(this.key, value);
        else
            this.listener.onValueChanged(this.key, null);
    }
}
