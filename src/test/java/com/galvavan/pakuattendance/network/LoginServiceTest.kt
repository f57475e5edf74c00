package com.galvavan.pakuattendance.network

import app.network.api.AuthInterceptor
import app.network.api.ConnectionCloseInterceptor
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.AttendanceServer

class LoginServiceTest {

    private val server = AttendanceServer().start()

    // Retrofit and OkHttp as ApiClient.buildRetrofitCloud2 sets them up
    private val service: RestService = Retrofit.Builder()
        .baseUrl(server.url())
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor("")).addInterceptor(ConnectionCloseInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(RestService::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun loginWithRightAndWrongPassword() {
        val response = service.loginUser("1001", "rahasia123", "token-1").blockingGet()
        assertEquals(1, response.valid)
        assertEquals(1001, response.data!!.nIK)
        assertEquals("Budi Santoso", response.data!!.namaKaryawan)
        assertNotNull(response.data!!.token)

        try {
            service.loginUser("1001", "salah", "token-1").blockingGet()
            throw AssertionError("a wrong password must fail")
        } catch (e: JsonSyntaxException) {
            // the app's LoginPresenter turns this into its wrong-password message
        }
    }
}
