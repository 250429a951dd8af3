package app.device

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.evleto.live.component.activity.WebActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Turns a client route into an Intent for a native page. A route is a JSON object:
 * "activity" names the activity, either fully qualified or a simple name under
 * com.evleto.live.component.activity; "extras" is an object whose values become intent extras
 * of the same JSON type. A route with only a "url" opens that page in WebActivity. Routes that
 * name nothing, or an activity that doesn't exist, give null.
 */
object IntentRouter {

    private const val ACTIVITY_PACKAGE = "com.evleto.live.component.activity"

    @JvmStatic
    fun createIntent(context: Context, json: JSONObject): Intent? {
        val activity = json.optString("activity")
        val url = json.optString("url")
        val intent = when {
            activity.isNotBlank() -> {
                val className = if (activity.contains('.')) activity else "$ACTIVITY_PACKAGE.$activity"
                try {
                    Class.forName(className)
                } catch (e: ClassNotFoundException) {
                    Log.w("IntentRouter", "no activity $className")
                    return null
                }
                Intent().setComponent(ComponentName(context, className))
            }
            url.isNotBlank() -> Intent(context, WebActivity::class.java).putExtra("web_url", url)
            else -> return null
        }
        json.optJSONObject("extras")?.let { extras ->
            val keys = extras.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                when (val value = extras.get(key)) {
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    JSONObject.NULL -> Unit
                    else -> intent.putExtra(key, value.toString())
                }
            }
        }
        return intent
    }

    /**
     * Text that is not a JSON object gives null.
     */
    @JvmStatic
    fun parseIntent(context: Context, json: String?): Intent? {
        if (json.isNullOrBlank()) return null
        return try {
            createIntent(context, JSONObject(json))
        } catch (e: JSONException) {
            Log.w("IntentRouter", "bad route $json", e)
            null
        }
    }

    @JvmStatic
    fun dispatch(context: Context, json: String?): Intent? = parseIntent(context, json)
}
