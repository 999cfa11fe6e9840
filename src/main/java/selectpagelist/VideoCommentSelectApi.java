package selectpagelist;

import com.velbeno.gifshow.feed.response.PhotoResponse;

import io.reactivex.Observable;

import response.Response2;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The videos a comment can take, of one type, a page at a time.
 */
public interface VideoCommentSelectApi {
    @GET("rest/n/comment/select/photos")
    Observable<Response2<PhotoResponse>> photos(@Query("type") int type, @Query("pcursor") String pcursor);
}
