/*
 * Consumes a network response and acts only when it is a Response2 whose raw body is a JSON
 * object, the service switch is on, and the request path is a core API. In that case it turns each
 * entry of the body's galteRelData object into a GalteRelData tagged with its key as biz. The
 * whole list then goes in one applyUpdates call to the GalteRelManager taken from ServiceLocator.
 * Other responses pass through untouched, and exceptions during parsing are caught and only
 * logged.
 */
package app.galterel;

import com.velbeno.utility.Log;

import java.util.ArrayList;

import app.startup2.LogOptFlag;

import io.reactivex.functions.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import response.Response2;

import service.ServiceLocator;

import retrofit2.Call;

/**
 * Reads galteRelData out of core API responses and hands the parsed entries to the update
 * manager.
 */
public final class CoreApiResponseParser implements Consumer {

    /**
     * The call whose request URL path decides whether the response came from a core API.
     */
    public final Call call;

    public CoreApiResponseParser(Call call) {
        this.call = call;
    }

    @Override
    public final void accept(Object obj) {
        Call call = this.call;
        if (obj instanceof Response2) {
            JsonElement bundle = ((Response2) obj).getRawBody();
            if (bundle != null && bundle.isJsonObject()) {
                // Only the URL path is compared, so query strings do not affect matching against
                // the core API list.
                String path = call.request().url().url().getPath();
                if (GalteRelSwitches.isServiceEnabled() && GalteRelSwitches.isCoreRequestApi(path)) {
                    try {
                        // This throws if galteRelData exists but is not an object, and the catch
                        // below then drops the whole response.
                        JsonObject galteRelData = bundle.getAsJsonObject().getAsJsonObject("galteRelData");
                        if (LogOptFlag.logOptFlag != 0) {
                            Log.info("GalteRel", "parsed response data, path: " + path + ", galteRelData: " + galteRelData);
                        }
                        // An absent or empty galteRelData object means there is nothing to
                        // apply.
                        if (galteRelData != null && galteRelData.size() > 0) {
                            ArrayList updates = new ArrayList();
                            for (String key : galteRelData.keySet()) {
                                JsonObject item = galteRelData.getAsJsonObject(key);
                                GalteRelData update = item == null ? null : GalteRelData.gson.fromJson(item, GalteRelData.class);
                                // The map key becomes biz, replacing any biz inside the item. For
                                // example, {"feed":{"version":3}} yields biz "feed" with version
                                // 3.
                                update.biz = key;
                                updates.add(update);
                            }
                            ((GalteRelManager) ServiceLocator.get(-427531362)).applyUpdates(updates);
                        }
                    } catch (Exception e) {
                        if (LogOptFlag.logOptFlag != 0) {
                            Log.d("GalteRel", "parsed core api response failed, exception: " + e);
                        }
                    }
                }
            }
        }
    }
}
