package com.jalnefen.session

import android.content.Context

/** The signed-in user's session, as kept in the shared preferences file "jalnefen_session". */
class MySession(context: Context) {
    private val preferences = context.getSharedPreferences("jalnefen_session", Context.MODE_PRIVATE)

    val session_userid: String get() = value("session_userid")
    val session_username: String get() = value("session_username")
    val session_usermobile: String get() = value("session_usermobile")
    val session_Whatappnumber: String get() = value("session_Whatappnumber")

    private fun value(key: String): String = preferences.getString(key, null) ?: ""
}
