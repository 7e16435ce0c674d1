/*
 * Lets service methods declared as Call<Result<X>> use ResultCall: get returns an adapter only
 * when the return type is Call and its argument is Result, otherwise null so Retrofit tries other
 * factories.
 */
package result.call

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        if (getRawType(returnType) != Call::class.java) return null

        if (returnType is ParameterizedType) {

            val callInnerType = getParameterUpperBound(0, returnType)

            if (callInnerType is ParameterizedType) {

                if (callInnerType.rawType == Result::class.java)
                    return ResultCallAdapter(callInnerType)

            }

        }

        return null

    }


    class ResultCallAdapter(private val resultType: Type) : CallAdapter<Any, Call<Result<Any>>> {

        override fun responseType(): Type {

            // Retrofit converts the body to X, the type argument of Result.
            return getParameterUpperBound(0, resultType as ParameterizedType)

        }

        override fun adapt(call: Call<Any>): Call<Result<Any>> {

            return ResultCall(call)

        }

    }

}
