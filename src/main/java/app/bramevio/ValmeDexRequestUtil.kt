/*
 * Turns a Retrofit call, or an Rx observable of Response2, into a suspend result that is the
 * response data or null. request executes the call in place and, on a 401, refreshes the pass
 * token and runs a clone through RefreshTokenConsumer; both share one ObjectRef for the result.
 * requestFromObservable instead subscribes on a background scheduler, maps through ResponseMapper
 * and resumes from consumers observed on the main thread.
 */
package app.bramevio

import util.MainThreadRunner
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.login.util.LoginTokenHelper
import com.velbeno.retrofit.model.RetrofitException
import com.velbeno.utility.KLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ResponseMapper
import response.Response2
import api.ResponseWrapper
import retrofit2.Call
import schedulers.AppSchedulers

object ValmeDexRequestUtil {

    @Deprecated("用上面那个吧，这个方法有缺陷，在 token 失效后重新请求 token 的流程有一些问题(偶现)")
    suspend fun <Data> request(call: Call<out Response2<Data>>, showToast: Boolean = false): Data? {
        return suspendCancellableCoroutine { cont ->
            val data = Ref.ObjectRef<Data?>()
            try {
                // execute() blocks whichever thread the coroutine runs on, and the continuation
                // resumes only after this whole block, including any token refresh, has finished.
                val response = call.execute()
                // A ResponseWrapper body is judged only by its errorDetail, and this check comes
                // before isSuccessful. A non-empty text means no data, and an empty one means its
                // data is returned.
                if (response.body() is ResponseWrapper<*>) {
                    val body = response.body() as ResponseWrapper<*>
                    val errorMsg = body.errorDetail
                    if (!errorMsg.isEmpty()) {
                        KLogger.c("ValmeDexRequestUtil", call.request().toString())
                        KLogger.c("ValmeDexRequestUtil", "request error: " + body.errorDetail)
                        if (showToast) {
                            val runnable = ErrorDetailRunnable(body)
                            MainThreadRunner.post(runnable)
                        }
                    } else {
                        data.element = body.data as Data?
                    }
                } else if (response.isSuccessful) {
                    // A successful body's data is returned even when rawBody holds an "error"
                    // object, which is only logged.
                    data.element = response.body()?.data

                    val body = response.body()
                    body?.rawBody?.let { errorBody ->
                        if (errorBody.isJsonObject) {
                            val error = errorBody.asJsonObject.get("error")
                            if (error?.isJsonObject == true) {
                                KLogger.c("ValmeDexRequestUtil", "request error: $error")
                            }
                        }
                    }


                } else {
                    KLogger.c("ValmeDexRequestUtil", "request error:" + response.body()?.toString())
                }
            } catch (e: Exception) {
                KLogger.d("ValmeDexRequestUtil", "request error", e)
                e.printStackTrace()
                if (e is RetrofitException) {
                    KLogger.c("ValmeDexRequestUtil", "e is RetrofitException : " + e.mResponseCode)
                    // Token expired: refresh it, then run a fresh copy of the call again (a call
                    // runs once), both before the continuation resumes below
                    if (e.mResponseCode == 401) {
                        // blockingSubscribe holds this thread until the token request completes
                        // and either RefreshTokenConsumer has run the clone or
                        // RefreshErrorConsumer has logged the failure.
                        LoginTokenHelper.requestPassToken()
                            .blockingSubscribe(RefreshTokenConsumer(call.clone(), data), RefreshErrorConsumer)
                    }
                }
            }

            if (data.element == null) {
                KLogger.c("ValmeDexRequestUtil", "refreshNebulaServiceToken data is null")

            }
            // Every caught exception, and every error branch, ends here with null; a 401 ends here
            // with what its retry stored.
            cont.resume(data.element)
        }
    }

    suspend fun <T> requestFromObservable(
        observable: Observable<out Response2<T>>,
        showToast: Boolean = false,
    ): T? {
        // A PatchProxy result other than the PatchProxyResult class marker is returned directly,
        // and no subscription is made.
        val proxy = PatchProxy.applyObjectBooleanObject(ValmeDexRequestUtil::class.java, "1", this, observable, showToast, null)
        if (proxy !== PatchProxyResult::class.java) {
            return proxy as T?
        }
        val result: Any? = suspendCancellableCoroutine<Any?> { cont ->
            try {
                // Emissions and errors reach the two consumers on the main thread, and both
                // consumers are given the continuation to resume.
                val disposable = observable
                    .subscribeOn(AppSchedulers.background())
                    .map(ResponseMapper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ResumeContinuationConsumer<Any>(cont),
                        ErrorResumeConsumer<Any>(showToast, cont)
                    )
                // Cancelling the coroutine disposes the subscription, which stops any further
                // delivery to the consumers.
                cont.invokeOnCancellation { disposable.dispose() }
            } catch (e: Exception) {
                KLogger.d("ValmeDexRequestUtil", "request error", e)
                e.printStackTrace()
                // Only an exception thrown while setting up the subscription lands here, since
                // errors emitted by the stream go to ErrorResumeConsumer.
                cont.resume(null)
            }
        }
        return result as T?
    }
}
