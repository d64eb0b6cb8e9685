/*
 * Drives the app end to end: it writes a session, starts the launcher activity, taps Add points
 * and starts the screen that tap asked for. It then waits for the backend's answers to fill that
 * screen and prints the visible texts of both screens.
 */
package com.jalnefen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnefen.retrofit.RetrofitClient
import com.jalnefen.transfer.PointAddActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in its host, Robolectric, against the backend named by -Djalnefen.server
 * (see README, "How the app starts here"). Not a test: Surefire runs it only with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun run() {
        signIn("9876543210", "919876543210")
        val launch = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.jalnefen")!!
        val home = start(launch)
        show(home)
        home.findViewById<View>(R.id.menuItemAddpoints).performClick()
        // Robolectric only records the intent the click asked for; nextStartedActivity takes it
        // from that record, and it is started here by hand.
        val screen = start(shadowOf(home).nextStartedActivity) as PointAddActivity
        val answered = runCatching {
            // Reading Account_number or Max_amt throws until the answers set them. waitUntil's
            // ten-second timeout is caught by the outer runCatching.
            waitUntil { screen.walletBalance.text.isNotBlank() && runCatching { screen.Account_number; screen.Max_amt }.isSuccess }
        }
        check(answered.isSuccess) { "no answer from the backend at ${RetrofitClient.baseUrl()}" }
        show(screen)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun show(screen: Activity) =
        println("${screen.javaClass.simpleName}: " + texts(screen.findViewById(android.R.id.content)).joinToString(" | "))

    /**
     * Depth first: a hidden view drops its whole subtree and blank texts are skipped; an EditText
     * counts as a TextView, so typed input is printed too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
