package app.network

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * Lets the services return RxJava 2 types (Single, Observable, ...); any other type goes to
 * Retrofit's own adapters.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    private val rxFactory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        rxFactory.get(returnType, annotations, retrofit)
}
