/*
 * Tests PaymentWebViewActivity opened with a payment_url extra. The tests reach the WebViewClient,
 * the DownloadListener and the AndroidNativeShare bridge that the activity registered through the
 * WebView's shadow. They call those directly, with made-up requests and URLs, instead of loading
 * real pages. They then check the started intents, toasts, saved files and whether the activity is
 * finishing.
 */
package com.jalnefen.transfer

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.jalnefen.HomeActivity
import com.jalnefen.R
import com.jalnefen.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class PaymentWebViewActivityTest {
    /**
     * A loopback host; the completion and same-site URLs below reuse this host, while the bridge
     * test moves to another one.
     */
    private val paymentUrl = "http://127.0.0.1/app/pay?order=1"

    private fun open() = Robolectric.buildActivity(
        PaymentWebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PaymentWebViewActivity::class.java).putExtra("payment_url", paymentUrl)
    ).setup().get()

    /**
     * Looks the WebView up by id on each use, so it works for whichever page instance a test
     * opened.
     */
    private val PaymentWebViewActivity.webView: WebView get() = findViewById(R.id.payment_webview)

    /**
     * A minimal request for shouldOverrideUrlLoading; only the URL differs between calls. It is
     * always a main-frame GET with a user gesture.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A 4 by 4 bitmap compressed to PNG and encoded without line breaks, so it is a real image
     * whose decoded bytes can be compared with what gets saved.
     */
    private fun pngBase64(): String {
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun loadsThePaymentUrlWithProgressAndAsksForMediaPermission() {
        val page = open()
        assertEquals(paymentUrl, shadowOf(page.webView).lastLoadedUrl)
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in shadowOf(page).lastRequestedPermission.requestedPermissions)
        val client = shadowOf(page.webView).webViewClient
        val progress = page.findViewById<View>(R.id.payment_progress_bar)
        // The client's callbacks are called directly with a null favicon; the progress bar should
        // show on start and be gone on finish.
        client.onPageStarted(page.webView, paymentUrl, null)
        assertEquals(View.VISIBLE, progress.visibility)
        client.onPageFinished(page.webView, paymentUrl)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun completionReturnsHomeAndOtherSchemesOpenTheirApp() {
        // Each of these counts as completion: a payment_success path, a PAID state in the query
        // and an intent URL. Each one is handled (true), asks for HomeActivity and finishes the
        // page, so every URL gets a fresh page.
        for (done in listOf("http://127.0.0.1/payment_success", "http://127.0.0.1/order?state=PAID", "intent://open_screen#Intent;end")) {
            val page = open()
            assertTrue(shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, request(done)))
            assertEquals(HomeActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
            assertTrue(page.isFinishing)
        }
        val page = open()
        val client = shadowOf(page.webView).webViewClient
        // A upi URL is handed to another app as ACTION_VIEW with the whole URL as its data.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, request("upi://pay?pa=a@upi&am=500")))
        val app = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, app.action)
        assertEquals("upi://pay?pa=a@upi&am=500", app.dataString)
        // Another URL on the payment host returns false, so the WebView loads it itself and the
        // page stays open.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, request("http://127.0.0.1/app/pay?order=2")))
        assertFalse(page.isFinishing)
    }

    @Test
    fun downloadSavesADataImageAndRefusesOtherUrls() {
        val page = open()
        val listener = shadowOf(page.webView).downloadListener
        val base64 = pngBase64()
        // The arguments are url, user agent, content disposition, mime type and length; only the
        // data URL matters here.
        listener.onDownloadStart("data:image/png;base64,$base64", "", "", "image/png", 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Image saved to Downloads \u2705" }
        // single fails unless exactly one QR_ file exists. Its name must be QR_ followed by digits
        // and .png, and its bytes must equal the decoded PNG.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!.single { it.name.startsWith("QR_") }
        assertTrue(saved.name.matches(Regex("QR_\\d+\\.png")))
        assertArrayEquals(Base64.decode(base64, Base64.DEFAULT), saved.readBytes())

        // A scheme other than data is refused with a toast, and no second file is expected.
        listener.onDownloadStart("ftp://127.0.0.1/qr.png", "", "", "image/png", 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Unsupported image type!" }
    }

    @Test
    fun shareBase64SharesTheSavedImageThroughTheFileProvider() {
        // Places the public external directories under external storage, so the Downloads folder
        // the share writes to resolves in the test's file system.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val page = open()
        val bridge = shadowOf(page.webView).getJavascriptInterface("AndroidNativeShare")
        // Calls shareBase64 on the registered bridge by reflection, as page JavaScript would;
        // isAccessible lets the call through even if the bridge class is not public.
        bridge.javaClass.getMethod("shareBase64", String::class.java).apply { isAccessible = true }.invoke(bridge, pngBase64())
        var chooser: Intent? = null
        // Each nextStartedActivity call removes the intent it returns. The loop keeps taking and
        // idling until the one started is the chooser.
        waitUntil { chooser = shadowOf(page).nextStartedActivity; chooser?.action == Intent.ACTION_CHOOSER }
        assertEquals("Share QR Code", chooser!!.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val stream = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared image must go out as a content URI from the com.jalnefen.provider authority,
        // under downloads/share_qr_ followed by digits, not as a file path.
        assertTrue(stream.toString(), stream.toString().matches(Regex("content://com\\.jalnefen\\.provider/downloads/share_qr_\\d+\\.png")))
    }

    @Test
    fun theShareBridgeServesOnlyThePaymentSite() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val page = open()
        // The WebView must not read local files.
        assertFalse(page.webView.settings.allowFileAccess)
        // Clears earlier starts, so anything started from here on can only come from the bridge.
        shadowOf(page).clearNextStartedActivities()
        page.webView.loadUrl("http://elsewhere.test/qr")
        val bridge = shadowOf(page.webView).getJavascriptInterface("AndroidNativeShare")
        bridge.javaClass.getMethod("shareBase64", String::class.java).apply { isAccessible = true }.invoke(bridge, pngBase64())
        // A fixed half second of idling stands in for waitUntil, because the expected outcome is
        // that nothing happens.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun backGoesBackInThePageOrCloses() {
        val page = open()
        // Two history entries let the first click go back once; after that there is no earlier
        // entry, so the second click closes the page.
        shadowOf(page.webView).pushEntryToHistory(paymentUrl)
        shadowOf(page.webView).pushEntryToHistory("http://127.0.0.1/app/pay?order=1&step=2")
        page.findViewById<View>(R.id.back_button).performClick()
        assertEquals(1, shadowOf(page.webView).goBackInvocations)
        assertFalse(page.isFinishing)
        page.findViewById<View>(R.id.back_button).performClick()
        assertTrue(page.isFinishing)
    }
}
