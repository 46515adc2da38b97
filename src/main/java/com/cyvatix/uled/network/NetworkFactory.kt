package com.cyvatix.uled.network

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.dbModel.DBUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * Builds and keeps the clients of the cloud server.
 *
 * The server's address is a setting: the system property `uled.server` (for example
 * `http://127.0.0.1:18480/`), else [DEFAULT_BASE_URL] on this machine. The weather and file host
 * of [getLoadApi] is `uled.loadServer`, else the same server.
 */
object NetworkFactory {
    const val BASE_URL_PROPERTY = "uled.server"
    const val LOAD_URL_PROPERTY = "uled.loadServer"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:18480/"

    private var api: RequestInterface? = null
    private var apiUrl: String? = null
    private var loadApi: RequestInterface? = null
    private var loadApiUrl: String? = null

    fun baseUrl(): String = withSlash(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)

    private fun loadUrl(): String = System.getProperty(LOAD_URL_PROPERTY)?.let { withSlash(it) } ?: baseUrl()

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"

    /** The API of the cloud server; rebuilt when the server's address changes. */
    @Synchronized
    fun getApi(): RequestInterface {
        val url = baseUrl()
        if (api == null || apiUrl != url) {
            api = create(url)
            apiUrl = url
        }
        return api!!
    }

    /** The API of the weather and file host. */
    @Synchronized
    fun getLoadApi(): RequestInterface {
        val url = loadUrl()
        if (loadApi == null || loadApiUrl != url) {
            loadApi = create(url)
            loadApiUrl = url
        }
        return loadApi!!
    }

    /** Drops the kept clients: the next call builds them again. */
    @Synchronized
    fun nullForApi() {
        api = null
        loadApi = null
    }

    /** Lower-case hex MD5 of the UTF-8 text; "" for null. */
    fun md5(s: String?): String {
        if (s == null) return ""
        val digest = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it.toInt() and 0xff) }
    }

    private fun create(url: String): RequestInterface {
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { LogUtils.v("http", it) })
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // the signed-in account's token, unless the call names the account itself
                val request = chain.request()
                val token = DBUtils.lastUser?.token
                if (request.header("token") != null || token == null) chain.proceed(request)
                else chain.proceed(request.newBuilder().header("token", token).build())
            }
            .addInterceptor(logging)
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RequestInterface::class.java)
    }
}
