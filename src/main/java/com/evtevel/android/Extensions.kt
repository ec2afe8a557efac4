/*
 * Device and connectivity helpers used across the app: logging, clipboard, device identifiers,
 * country code, build-tag check, network state and a single ping. Each is a stateless top-level or
 * extension function that reads Android system services or runs a process on every call.
 */
package com.evtevel.android

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * The log tag is the runtime class name of the receiver, so any object can log an exception under
 * its own class name.
 */
fun Any.logException(e: Exception) {
    Log.e(this.javaClass.simpleName, e.toString())
}

/**
 * The clip gets an empty label, and nothing happens if the clipboard service cannot be obtained.
 */
fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    val clip: ClipData = ClipData.newPlainText("", text)
    clipboard?.setPrimaryClip(clip)
}

fun Activity.getUDID(): String {
    return Settings.Secure.getString(
        this.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

/**
 * The JVM name is changed so that this plain function does not clash with the extension `getUDID`
 * from Java callers.
 */
@JvmName("getUDIDOf")
fun getUDID(activity: Activity): String = activity.getUDID()

fun getDeviceCountryCode(context: Context): String {

    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // An empty network country ISO, as seen with no registered network, falls back to a fixed
    // string.
    return if (tm.networkCountryIso.isEmpty()) {
        "880"
    } else {
        tm.networkCountryIso
    }
}


fun getRootedState(): String {

    val buildTags = Build.TAGS

    // Returns "1" only when non-null build tags contain "test-keys", otherwise "0".
    return if (buildTags != null && buildTags.contains("test-keys")) {
        "1"
    }else{
        "0"
    }

}


fun isInternetAvailable(context: Activity): Boolean {
    val activeNetwork: NetworkInfo? = getActiveNetworkInfo(context)
    return activeNetwork != null && activeNetwork.isConnected
}
fun getActiveNetworkInfo(context: Activity): NetworkInfo? {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo
}

fun ping(ip: String): String {
    var host = ip
    if (host.contains(":")) {
        host = host.split(":").toTypedArray()[0]
    }
    var result = ""
    try {
        // host is passed as a single argument so it cannot add further ping options
        val command = arrayOf("/system/bin/ping", "-c", "1", "-w", "1", host)
        val runtime = Runtime.getRuntime()
        val proc_ping = runtime.exec(command)
        val reader = BufferedReader(InputStreamReader(proc_ping.inputStream))
        val buffer = CharArray(4096)
        Log.e("ipping", ip)
        val output = StringBuilder()
        var read: Int
        while ((reader.read(buffer).also { read = it }) > 0) output.append(buffer, 0, read)
        reader.close()
        // Takes the second output line and keeps the text after "time=", for example "12.3 ms".
        // Too few lines or no "time=" throws, and the catch leaves `result` empty.
        result = output.toString()
            .split("\n").toTypedArray()[1].split("time=")
            .toTypedArray()[1]
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // An empty result, from a failed parse or a failed process start, is reported as "0 ms".
    if (result.length == 0) return "0 ms"
    return result
}
fun ImageView.loadCircularImageFromUrl(url: String?) {
}
