/*
 * Placed in Retrofit's RxJava2 adapter package to reach its package-private BodyObservable and
 * CallExecuteObservable types.
 */
package retrofit2.adapter.rxjava2;

import io.reactivex.Observable;

import reflect.FieldReader;
import retrofit2.Call;

/**
 * description：获取BodyObservable实际使用的call
 */
public class BodyObservaleHelper {

    public static boolean isBodyObservable(Observable observable) {
        return observable instanceof BodyObservable;
    }

    public static Call getCallFromObservable(Observable observable) {
        if (observable instanceof BodyObservable) {
            // Reads the private upstream and originalCall fields by reflection; a non-body
            // observable or a null upstream yields null.
            CallExecuteObservable callExecuteObservable = (CallExecuteObservable) FieldReader.readField(observable, "upstream");
            if (callExecuteObservable != null) {
                return (Call) FieldReader.readField(callExecuteObservable, "originalCall");
            }
        }
        return null;
    }
}
