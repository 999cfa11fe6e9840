package selectpagelist;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.feed.response.PhotoResponse;

import apifactory.ServiceCreator;
import app.valmedex.ValmeDexHttpClientConfig;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import network.ResponseMapper;
import paging.PageList;

/**
 * The comment video picker's list: the videos of its type, the next page asked for by the last
 * page's cursor.
 */
public final class VideoCommentSelectPageList extends PageList<PhotoResponse, QPhoto> {
    private final int type;

    public VideoCommentSelectPageList(int type) {
        this.type = type;
    }

    @Override
    protected Observable<PhotoResponse> onCreateRequest(boolean firstPage) {
        String cursor = firstPage || getLatestPage() == null ? null : getLatestPage().getCursor();
        return ServiceCreator.create(new ValmeDexHttpClientConfig(), VideoCommentSelectApi.class)
                .photos(type, cursor)
                .subscribeOn(Schedulers.io())
                .map(new ResponseMapper<>());
    }
}
