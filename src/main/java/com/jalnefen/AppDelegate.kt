package com.jalnefen

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppDelegate {
    /** Opens a WhatsApp chat with this number. */
    fun openWhatsapp(number: String, context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
    }
}
