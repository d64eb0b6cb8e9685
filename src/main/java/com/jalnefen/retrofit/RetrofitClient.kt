package com.jalnefen.retrofit

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.Executor

/** The backend's calls: each posts the request's JsonObject and answers a JsonObject. */
interface ApiService {
    @POST("getdashboardData")
    fun getdashboardData(@Body body: JsonObject): Call<JsonObject>

    @POST("AddpointbankdetailsApi")
    fun AddpointbankdetailsApi(@Body body: JsonObject): Call<JsonObject>

    @POST("Addpoint_lastpointrequest_Api")
    fun Addpoint_lastpointrequest_Api(@Body body: JsonObject): Call<JsonObject>

    @POST("Addpoint_pointAdded_Api")
    fun Addpoint_pointAdded_Api(@Body body: JsonObject): Call<JsonObject>
}

object RetrofitClient {
    /** The server's address, from the system property jalnefen.server; it ends with a slash. */
    fun baseUrl(): String = System.getProperty("jalnefen.server") ?: "https://payments.example/app/"

    // Callbacks come on the main thread, as Retrofit delivers them on a device.
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    // One client for every call, so its connections and threads are shared.
    private val client = OkHttpClient()

    fun getService(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(mainThread)
        .build()
        .create(ApiService::class.java)
}
