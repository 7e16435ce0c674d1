/*
 * Holds two lazily built Retrofit clients that both expose the same ApiService interface. One
 * targets the Unsplash API with the ApiConfig interceptor and logging switched off. The other
 * targets ip-api with full body logging. Both use Gson conversion and ResultCallAdapterFactory,
 * and each client is built on the first read of its public service property.
 */
package com.alvinex.creator.maker.dalvolia.app.network

import okhttp3.OkHttpClient

import api.ApiConfig
import api.ApiService
import api.Servers

import result.call.ResultCallAdapterFactory

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UnSplashRetrofitInstance {

    companion object {

        private val retrofit by lazy {

            val logging = HttpLoggingInterceptor()
            // Level NONE leaves the logging interceptor attached but has it log nothing for these
            // calls.
            logging.level = HttpLoggingInterceptor.Level.NONE

            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(logging)
            clientBuilder.addInterceptor(ApiConfig)

            val builder = Retrofit.Builder()
            builder.baseUrl(Servers.baseUrl("https://api.unsplash.com/"))
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.addCallAdapterFactory(ResultCallAdapterFactory())
            builder.client(clientBuilder.build())
            builder.build()
        }

        val apiInstance: ApiService by lazy { retrofit.create(ApiService::class.java) }

        private val retrofits by lazy {

            val logging = HttpLoggingInterceptor()
            // BODY logs the headers and full bodies of every request and response made through
            // this client.
            logging.level = HttpLoggingInterceptor.Level.BODY

            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(logging)
            val client = clientBuilder.build()

            val builder = Retrofit.Builder()
            // This base URL uses plain http, unlike the Unsplash client.
            builder.baseUrl(Servers.baseUrl("http://ip-api.com/"))
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.addCallAdapterFactory(ResultCallAdapterFactory())
            builder.client(client)
            builder.build()
        }

        val apiIPInstance: ApiService by lazy { retrofits.create(ApiService::class.java) }
    }
}
