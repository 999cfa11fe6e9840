package app.galterel;

import api.ApiOption;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import http.Post;
import http.Query;
import http.Timing;

import response.Response2;

import io.reactivex.Observable;

public interface GalteRelApi {
    @ApiOption
    @Post("n/instant/update/data")
    Observable<Response2<Object>> fetchVersions(@Query("versions") String versions, @Timing RequestTiming timing);
}
