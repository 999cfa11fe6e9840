/*
 * Runs when the pass-token request emits. It ignores the emitted value, executes the given call
 * synchronously and stores the response's data in the shared ObjectRef, which the caller reads
 * after blockingSubscribe returns.
 */
package app.bramevio

import com.kwai.robust.PatchProxy
import com.velbeno.utility.KLogger
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import response.Response2
import retrofit2.Call

class RefreshTokenConsumer<Data>(
    private val call: Call<out Response2<Data>>,
    private val result: Ref.ObjectRef<Data?>,
) : Consumer<Any> {
    override fun accept(nouse: Any) {
        if (PatchProxy.applyVoidOneRefs(nouse, this, RefreshTokenConsumer::class.java, "1")) {
            return
        }
        try {
            KLogger.c("ValmeDexRequestUtil", "refreshNebulaServiceToken ");
            val response = call.execute()
            KLogger.c("ValmeDexRequestUtil", "response.isSuccessful: ${response.isSuccessful} ");
            // A non-2xx response stores null over any earlier value, while an exception leaves the
            // ref unchanged.
            result.element = if (response.isSuccessful) response.body()?.data else null
        } catch (e: Exception) {
            KLogger.d("ValmeDexRequestUtil", "refreshNebulaServiceToken error", e)
            e.printStackTrace()
        }
    }
}
