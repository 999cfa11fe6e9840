package characterpage;

import com.velbeno.gifshow.valmedex.picker.model.ValmeDexImageCharacterRecommendResponse;

import api.ResponseWrapper;
import apifactory.ServiceCreator;
import app.valmedex.ValmeDexHttpClientConfig;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The image-character picker's requests, on the app's HTTP client.
 */
public interface ImageCharacterApi {

    /** The characters recommended to the user (data.characters). */
    @GET("app/image/character/recommend")
    Observable<ResponseWrapper<ValmeDexImageCharacterRecommendResponse>> getRecommendCharacters();

    static ImageCharacterApi get() {
        return ServiceCreator.create(new ValmeDexHttpClientConfig(), ImageCharacterApi.class);
    }
}
