package eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The program's own bus: what is posted goes to every observer of its class at that time.
 */
object EventBus2 {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun <T> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)
}
