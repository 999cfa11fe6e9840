package emotion;

import data.EmotionResponseData;

import response.Response2;

import io.reactivex.Observable;

/**
 * Exposes emotion data as an Observable of Response2-wrapped results.
 */
public interface EmotionLoader {

    Observable<Response2<EmotionResponseData>> getEmotionsObservable();
}
