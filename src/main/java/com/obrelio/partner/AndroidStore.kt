package com.obrelio.partner

import android.content.Context
import androidx.core.content.edit

/**
 * The SecureStore on Android: the session cookie jar in the app's private preferences, which only
 * this app can read.
 */
class AndroidStore(context: Context) : SecureStore {
    private val preferences = context.applicationContext.getSharedPreferences("partner-session", Context.MODE_PRIVATE)

    override fun load(): String? = preferences.getString("cookies", null)

    /**
     * commit = true writes synchronously, so the cookies are on disk before save or clear returns
     * rather than later in the background.
     */
    override fun save(value: String) = preferences.edit(commit = true) { putString("cookies", value) }

    override fun clear() = preferences.edit(commit = true) { remove("cookies") }
}
