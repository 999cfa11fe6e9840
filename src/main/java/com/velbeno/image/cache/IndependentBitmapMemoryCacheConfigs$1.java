/*
 * Gson TypeToken subclass that captures List<IndependentBitmapMemoryCacheConfig> for
 * deserialization.
 */
package com.velbeno.image.cache;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IndependentBitmapMemoryCacheConfigs$1 extends TypeToken<List<IndependentBitmapMemoryCacheConfig>> {}
