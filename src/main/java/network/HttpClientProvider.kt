package network

import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

/** The OkHttp client of the app's requests (set up by ApiConfig.initHttp), for other users such as Fresco. */
object HttpClientProvider {

    @JvmStatic
    fun getClient(): OkHttpClient = RxHttpPlugins.getOkHttpClient()
}
