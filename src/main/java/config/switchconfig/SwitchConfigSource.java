/*
 * Reads typed configuration values from one of two backends chosen by sourceName. With a null or
 * empty name, getObject reads a JSON string from the shared switch manager and parses it to the
 * requested type; if that gives nothing, it falls back to the manager's stored typed value. Any
 * other name looks the key up in the named config from SwitchConfigManager. The typed getters all
 * route through getObject and return the caller's default whenever it yields null, while
 * getJsonObject and getValueAsync resolve the source with getSwitchConfig, which maps an empty
 * name to the manager instance itself.
 */
package config.switchconfig;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.internal.SwitchConfigImpl;

import java.lang.reflect.Type;

import config.ConfigCallback;
import config.ConfigStore;

import json.JsonSerializer;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;

import com.kwai.sdk.switchconfig.ConfigValue;
import com.kwai.sdk.switchconfig.SwitchConfig;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfigSource implements ConfigStore
{

	// ********************************
	// 成员函数
	// ********************************
	@Override
	public int getInt(@Nullable String sourceName, @NotNull String key, int def)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		// int.class makes the conversion target a primitive int; a null result, such as a missing
		// key in a named source, returns def.
		Integer value = getObject(sourceName, key, int.class, def);
		if (value != null)
			return value.intValue();
		return def;
	}

	@Override
	@Nullable
	public JsonElement getJsonObject(@Nullable String sourceName, @NotNull String key, @Nullable JsonElement value)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		// 从配置源获取Json对象
		SwitchConfig source = getSwitchConfig(sourceName);
		if (source != null)
		{
			ConfigValue item = source.getItem(key);
			if (item != null)
			{
				// An item that is present but holds a null element still falls back to value.
				JsonElement newValue = item.getValue();
				if (newValue != null)
					return newValue;
			}
		}
		return value;
	}

	@Override
	@Nullable
	public String getString(@Nullable String sourceName, @NotNull String key, @Nullable String def)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		String value = getObject(sourceName, key, String.class, def);
		if (value != null)
			return value;
		return def;
	}

	@Override
	public boolean getBoolean(@Nullable String sourceName, @NotNull String key, boolean def)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		Boolean value = getObject(sourceName, key, boolean.class, def);
		if (value != null)
			return value.booleanValue();
		return def;
	}

	@Override
	public long getLong(@Nullable String sourceName, @NotNull String key, long def)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		Long value = getObject(sourceName, key, long.class, def);
		if (value != null)
			return value.longValue();
		return def;
	}

	@Override
	@Nullable
	public <T> T getObject(@Nullable String sourceName, @NotNull String key, @NotNull Type typeOfT, @Nullable T def)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
		if (sourceName == null || sourceName.length() == 0)
		{
			String json = ValmeDexSwitchManager.INSTANCE.getString(key, "");
			// Blank text skips parsing and goes straight to the typed value below.
			if (!StringsKt.isBlank(json))
			{
				try
				{
					Object newValue = JsonSerializer.INSTANCE.fromJson(json, typeOfT);
					// A parse that yields null returns def without consulting the typed value; a
					// parse that throws is printed and then falls through to the typed read.
					return newValue != null ? (T) newValue : def;
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			Object value = ValmeDexSwitchManager.INSTANCE.readTypedValue(key);
			return value != null ? (T) value : def;
		}
		else
		{
			// 获取配置源, 获取指定配置
			SwitchConfig source = SwitchConfigManager.getInstance().getConfig(sourceName);
			if (source != null)
			{
				// The cast requires the named config to be a SwitchConfigImpl; any other
				// implementation throws here.
				ConfigValue item = ((SwitchConfigImpl) source).getItem(key);
				if (item != null)
				{
					Object newValue = item.getValue(typeOfT, def);
					if (newValue != null)
						return (T) newValue;
				}
			}
			// A missing source, a missing item or a null conversion all end here with def.
			return def;
		}
	}

	@Override
	public <T> void getValueAsync(@Nullable String sourceName
			, @NotNull String key, @NotNull Type typeOfT, @Nullable T initValue, @NotNull ConfigCallback<T> listener)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
		Intrinsics.checkNotNullParameter(listener, "listener");
		// 获取配置源
		SwitchConfig source = getSwitchConfig(sourceName);
		if (source != null)
		{
			// Each call registers a fresh adapter that carries initValue as the conversion
			// default; when no source is found, no listener is registered and the callback is
			// never called.
			source.addListener(key, new SwitchConfigListenerAdapter(listener, key, typeOfT, initValue));
		}
	}

	@Override
	public <T> boolean fetchValue(@Nullable String sourceName
			, @NotNull String key, @NotNull Type typeOfT, @Nullable T initValue, @NotNull ConfigCallback<T> listener)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
		Intrinsics.checkNotNullParameter(listener, "listener");

		return false;
	}

	@Override
	public <T> void observeValue(@Nullable String sourceName
			, @NotNull String key, @NotNull Type typeOfT, @Nullable T initValue, @NotNull ConfigCallback<T> listener)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
		Intrinsics.checkNotNullParameter(listener, "listener");

	}

	/** 根据名称获取配置源 */
	public final SwitchConfig getSwitchConfig(String sourceName)
	{
		// An empty name resolves to the manager itself, used as the default SwitchConfig;
		// otherwise it returns the named config, which callers check for null.
		return sourceName == null || sourceName.length() == 0
				? SwitchConfigManager.getInstance(): SwitchConfigManager.getInstance().getConfig(sourceName);
	}
}
