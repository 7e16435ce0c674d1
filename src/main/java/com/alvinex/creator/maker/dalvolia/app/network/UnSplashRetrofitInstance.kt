package com.alvinex.creator.maker.dalvolia.app.network

import net.jalvovia.t_2

import api.ApiConfig
import api.ApiService

import result.call.ResultCallAdapterFactory

import okhttp3.logging.HttpLoggingInterceptor

import yc.w_2

class UnSplashRetrofitInstance {

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so this client is built once, on first use.
         */
        private val retrofit by lazy {

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE

            val clientBuilder = t_2.a_2()
            clientBuilder.a(logging)
            // ApiConfig is added only to this client, not to the ip-api one.
            clientBuilder.a(ApiConfig)

            val builder = w_2.a_2()
            builder.c("https://api.unsplash.com/")
            builder.b(zc.a_2.c())
            builder.a(ResultCallAdapterFactory())
            builder.b = t_2(clientBuilder)
            builder.d()
        }

        val apiInstance: ApiService by lazy { retrofit.b() as ApiService }

        private val retrofits by lazy {

            val logging = HttpLoggingInterceptor()
            // BODY logs full headers and bodies of every request and response.
            logging.level = HttpLoggingInterceptor.Level.BODY

            val clientBuilder = t_2.a_2()
            clientBuilder.a(logging)
            val client = t_2(clientBuilder)

            val builder = w_2.a_2()
            builder.c("http://ip-api.com/")
            builder.b(zc.a_2.c())
            builder.a(ResultCallAdapterFactory())
            builder.b = client
            builder.d()
        }

        /**
         * Built only on its first access, like apiInstance.
         */
        private val apiIPInstance: ApiService by lazy { retrofits.b() as ApiService }
    }
}
