package com.jalnefen.retrofit

/** Holds the app's key, sent with every backend call. */
class AppKeyHolderClass {
    // A placeholder: the app's real key is not part of this code.
    fun getAppKey(): String = "jalnefen-app-key"
}
