/*
 * Asks the server for the moments notification status using the id saved under new_dynamic_id,
 * parses the status from the JSON body, and posts it to notifyCount for observers.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.device.PrefsUtils
import app.net.ApiRequest
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.json.JSONObject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object MomentsNotifier {

    /**
     * Moments notification status returned by the server
     */
    @JvmField
    val notifyCount = MutableLiveData<Int>()

    @JvmStatic
    fun refreshNotifyStatus() {
        // The request is bound to no lifecycle, and errors, including a body that is not valid
        // JSON, are dropped by the empty error consumer.
        ApiRequest.post("https://proxy.app.example/GetMomentsNotify")
            .add("id", PrefsUtils.getInt2("new_dynamic_id", 0).toString())
            .toObservable<String>(typeOf<String>().javaType)
            .map(NotifyStatusParser())
            .subscribe(NotifyCountConsumer(), Consumer<Throwable> { })
    }

    private class NotifyStatusParser : Function<String, Int> {
        override fun apply(body: String): Int {
            val jsonObject = JSONObject(body)
            // optInt gives 0 when status is missing or not a number.
            return jsonObject.optInt("status")
        }
    }

    private class NotifyCountConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            notifyCount.postValue((t as Number).toInt())
        }
    }

}
