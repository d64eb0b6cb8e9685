package com.jalnefen

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, as a device would while work ends on other threads. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Whether a TextView below this view shows the text. */
fun View.shows(text: String): Boolean = this is TextView && this.text.toString() == text ||
    this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

/** Signs in user-1, Asha, by writing the session; this code has no sign-in screen. */
fun signIn(mobile: String, whatsapp: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences("jalnefen_session", Context.MODE_PRIVATE).edit()
        .putString("session_userid", "user-1").putString("session_username", "Asha")
        .putString("session_usermobile", mobile).putString("session_Whatappnumber", whatsapp).commit()
}
