// Stand-in for firebase-analytics-ktx's Firebase.analytics and logEvent (not served by the
// registry): an event and its parameters are only logged.
package com.google.firebase.analytics.ktx

import android.util.Log
import com.google.firebase.ktx.Firebase

object EventLog {
    fun logEvent(name: String, params: Map<String, String>) {
        Log.i("Analytics", "$name $params")
    }
}

class ParametersBuilder {
    val params = LinkedHashMap<String, String>()

    fun param(key: String, value: String) {
        params[key] = value
    }
}

val Firebase.analytics: EventLog get() = EventLog

inline fun EventLog.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).params)
}
