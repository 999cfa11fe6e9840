/*
 * Singleton helper that stores one key/value pair on the Evmero instance, calling
 * AppContextHolder.ensureInitialized first on every call.
 */
package app.evmero.report;

import app.context.AppContextHolder;

import com.kwai.evmero.Evmero;

import org.jetbrains.annotations.NotNull;

public final class EvmeroLogHelper
{
	@NotNull
	public static final EvmeroLogHelper INSTANCE = new EvmeroLogHelper();

	public final void recordKeyValue(@NotNull String key, @NotNull String value) {
		AppContextHolder.ensureInitialized();
		Evmero.getInstance().putKeyValue(key, value);
	}
   }
