/*
 * Gson type of ResourceRanges for the top-n config read.
 */
package app.switchconfig;

import app.offline.ResourceRanges;

import com.google.gson.reflect.TypeToken;

public final class TopnConfigToken extends TypeToken<ResourceRanges> {
}
