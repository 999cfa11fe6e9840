package api;

import java.util.LinkedHashMap;
import java.util.Map;

import app.valmedex.ValmeDexApiFactory;

import com.velbeno.gifshow.valmedex.model.ValmeDexHomeMixDataWrapper;

import io.reactivex.Observable;

import json.JsonSerializer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import response.Response2;

/**
 * The recommended users of the feed's user card, a page at a time: the mixed feed asked for the
 * card's category, whose "USER" entries are the users.
 */
public final class RecoApiService {
    private static final RecoApiService INSTANCE = new RecoApiService();

    public static RecoApiService getInstance() {
        return INSTANCE;
    }

    /**
     * The page after pcursor, asked as the card's list session; the card passes "" as filter,
     * which the mixed feed has no field for.
     */
    public Observable<Response2<ValmeDexHomeMixDataWrapper>> getRecoUserList(String pcursor, boolean explore,
            String category, String filter, String sessionId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("pcursor", pcursor);
        params.put("explore", explore);
        params.put("sessionId", sessionId);
        params.put("category", category);
        return ValmeDexApiFactory.getService().getMixFeeds(
                RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(params)));
    }
}
