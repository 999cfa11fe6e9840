/*
 * Wraps every Retrofit Observable call adapter so the Call is first wrapped in TrackingCall before
 * the next adapter in the chain adapts it. For other return types the factory returns null, and
 * Retrofit then tries its later factories.
 */
package app.info

import http.TrackingCall
import java.lang.reflect.Type
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class DelegatingCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Observable::class.java) {
            return null
        }
        // nextCallAdapter searches only the factories after this one, so this factory never finds
        // itself.
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations)
        val callAdapter = delegate as CallAdapter<Any, Any>
        return DelegatingCallAdapter(callAdapter)
    }

    class DelegatingCallAdapter(delegate: CallAdapter<Any, Any>) :
        CallAdapter<Any, Any> {
        private val delegate: CallAdapter<Any, Any>

        init {
            this.delegate = delegate
        }

        /**
         * The response type passes through unchanged, so converters see the same body type.
         */
        override fun responseType(): Type {
            return delegate.responseType()
        }

        override fun adapt(call: Call<Any>): Any {
            return delegate.adapt(TrackingCall(call))
        }
    }
}
