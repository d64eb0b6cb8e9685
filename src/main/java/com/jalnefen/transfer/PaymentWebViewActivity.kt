/*
 * Shows a payment page in a WebView and turns its image shares and downloads into native Android
 * actions. onCreate builds the view, asks for storage permission by API level, configures the
 * WebView and loads the URL passed as the "payment_url" extra. The page reaches native code three
 * ways: a JavaScript bridge named AndroidNativeShare, fed by a navigator.share replacement
 * injected after every page load; the WebView's download listener; and URL interception, which
 * sends success-looking URLs to HomeActivity. Decoding, file writes and network reads run on
 * background threads, and toasts, chooser intents and WebView access go back through
 * runOnUiThread.
 */
package com.jalnefen.transfer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.jalnefen.HomeActivity
import com.jalnefen.R
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.FutureTask

class PaymentWebViewActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupWebView or any callback reads it, and onBackPressed checks
     * isInitialized before touching it.
     */
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires. A denial only shows a toast, and saving and sharing are
     * still attempted.
     */
    private val requestWritePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                Toast.makeText(this, "Permission denied. Save may not work.", Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setContentView(R.layout.activity_payment_webview)

        webView = findViewById(R.id.payment_webview)
        progressBar = findViewById(R.id.payment_progress_bar)
        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }

        // Runs before the page loads, so a permission dialog may cover the WebView while the first
        // page is fetched.
        askPermissions()
        setupWebView()

        // With no "payment_url" extra nothing is loaded, and onPaymentSite then returns false, so
        // the bridge stays inert.
        intent.getStringExtra("payment_url")?.let {
            webView.loadUrl(it)
        }
    }

    private fun askPermissions() {
        // API 33 and up asks for READ_MEDIA_IMAGES and API 28 and below for
        // WRITE_EXTERNAL_STORAGE. API 29 to 32 asks for nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestWritePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

private fun setupWebView() {

    webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        loadWithOverviewMode = true
        useWideViewPort = true
        allowFileAccess = false
        allowContentAccess = false
    }

    webView.overScrollMode = View.OVER_SCROLL_NEVER

    // The name "AndroidNativeShare" must match window.AndroidNativeShare in the injected script.
    // Bridge methods are called on a WebView background thread, so each one goes to the UI thread
    // first, where webView.url can be read and the site check made.
    webView.addJavascriptInterface(object {
        @android.webkit.JavascriptInterface
        fun share(url: String) {
            Log.d("JSInterface", "share() called with: $url")
            runOnUiThread { if (onPaymentSite()) shareImage(url) }
        }
        @android.webkit.JavascriptInterface
        fun shareBase64(base64Data: String) {
            Log.d("JSInterface", "Received Base64 Data ✅")
            runOnUiThread { if (onPaymentSite()) shareBase64Image(base64Data) }
        }
    }, "AndroidNativeShare")



    // Only the URL is used. The user agent, disposition and MIME type are passed on to
    // handleDownload.
    webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
        handleDownload(url, userAgent, contentDisposition, mimeType)
    }
    webView.webViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
            progressBar.visibility = View.VISIBLE
        }

        // The script is evaluated after every finished load, because a navigation gives a fresh
        // JavaScript context without the replacement. The replacement reads the first shared file
        // as a data URL, keeps only the text after the comma, and hands that Base64 string to
        // shareBase64.
        override fun onPageFinished(view: WebView?, url: String?) {
            progressBar.visibility = View.GONE

            // ✅ Inject Web Share API polyfill
            webView.evaluateJavascript("""
        console.log('✅ Web Share Polyfill Injected');
        navigator.canShare = () => true;
        navigator.share = async (data) => {
            try {
                const file = data.files && data.files[0];
                if (!file) {
                    alert("Share failed: No file found");
                    return;
                }

                const reader = new FileReader();
                reader.onload = () => {
                    const base64String = reader.result.split(',')[1];
                    console.log("✅ Base64 extracted: " + base64String.length + " chars");
                    window.AndroidNativeShare.shareBase64(base64String);
                };
                reader.onerror = () => alert("Failed converting blob");

                reader.readAsDataURL(file);
            } catch (e) {
                alert("Share failed: " + e.message);
            }
        };
    """.trimIndent(), null)

        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives the text "null", which goes to the non-http branch below.
            val url = request?.url.toString()
            // The word-boundary regex matches "paid" as a whole word, such as "status=paid", but
            // not "unpaid" or "prepaid", because there is no boundary between two letters.
            // Returning true stops the WebView from loading the page it would otherwise show.
            if (url.startsWith("intent://open_screen") ||
                url.contains("payment_success", true) ||
                Regex("\\bpaid\\b", RegexOption.IGNORE_CASE).containsMatchIn(url)
            ) {
                redirectToHome()
                return true
            }

            // Also matches "https". Other schemes are handed to whatever app handles ACTION_VIEW,
            // and if none exists the exception is dropped. Returning true in both cases keeps the
            // WebView from trying to load the scheme itself.
            if (!url.startsWith("http")) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                } catch (_: Exception) { }
                return true
            }

            // False lets the WebView load ordinary http and https pages itself.
            return false
        }
    }
}

    // The native bridge serves only pages of the payment link's own site.
    private fun onPaymentSite(): Boolean {
        val site = intent.getStringExtra("payment_url")?.toUri() ?: return false
        val page = webView.url?.toUri() ?: return false
        // Authority is compared as text, so the same host written with and without an explicit
        // port counts as a different site.
        return page.scheme == site.scheme && page.authority == site.authority
    }

    private fun shareBase64Image(base64Data: String) {
        // Base64 decoding, PNG encoding and file I/O stay off the UI thread.
        Thread {
            try {
                val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
                // If the bytes are not an image, the decoder returns null and bmp.compress throws.
                // The catch below turns that into a "Share failed" toast.
                val bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                // The millisecond timestamp keeps repeated shares from overwriting each other,
                // e.g. share_qr_<millis>.png in the public Downloads folder.
                val fileName = "share_qr_${System.currentTimeMillis()}.png"
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!dir.exists()) dir.mkdirs()

                val saveFile = File(dir, fileName)
                FileOutputStream(saveFile).use {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
                }

                // The authority must match a FileProvider the app declares. A file outside that
                // provider's configured paths makes getUriForFile throw, which is reported through
                // the catch.
                val uri = FileProvider.getUriForFile(this, "${packageName}.provider", saveFile)

                runOnUiThread {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // The read grant lets the chosen receiving app open the content URI
                        // without holding storage permission.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    Log.d("shareImage", "✅ Sharing Base64 Image")
                    startActivity(Intent.createChooser(shareIntent, "Share QR Code"))
                }

            } catch (e: Exception) {
                runOnUiThread { Toast.makeText(this, "Share failed: ${e.message}", Toast.LENGTH_LONG).show() }
            }
        }.start()
    }


    private fun shareImage(imageUrl: String) {
        Thread {
            try {
                Log.d("shareImage", "Processing: $imageUrl")

                // A null bitmap means a blob URL, a decode failure or a failed download.
                // return@Thread leaves only the thread's lambda.
                val bitmap = downloadOrDecodeBitmap(imageUrl) ?: run {
                    runOnUiThread { Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show() }
                    return@Thread
                }

                val fileName = "share_qr_${System.currentTimeMillis()}.png"
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!dir.exists()) dir.mkdirs()

                val saveFile = File(dir, fileName)
                FileOutputStream(saveFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

                val uri = FileProvider.getUriForFile(this, "${packageName}.provider", saveFile)

                runOnUiThread {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(Intent.createChooser(intent, "Share QR Code"))
                }

            } catch (e: Exception) {
                runOnUiThread { Toast.makeText(this, "Share failed: ${e.message}", Toast.LENGTH_LONG).show() }
            }
        }.start()
    }



    /**
     * Returns null rather than throwing, so callers handle every failure with one null check. Blob
     * URLs always give null, and the injected script sends those images through shareBase64
     * instead.
     */
    private fun downloadOrDecodeBitmap(url: String): Bitmap? {
        return try {
            when {

                url.startsWith("blob:") -> {
                    Log.d("BlobImage", "Skipping blob URL — handled as Base64 instead ✅")
                    null
                    }
                url.startsWith("data:image") -> {
                    // For "data:image/png;base64,<payload>" only <payload> is decoded. If
                    // "base64," is missing, substringAfter returns the whole string and decoding
                    // usually fails into the catch.
                    val base64 = url.substringAfter("base64,")
                    val decoded = Base64.decode(base64, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                }

                else -> {
                    val conn = URL(url).openConnection() as HttpURLConnection
                    try {
                        conn.connect()
                        // decodeStream returns null for a body that is not an image, and that null
                        // is passed straight back to the caller.
                        conn.inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        conn.disconnect()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Bitmap", "Decode failed", e)
            null
        }
    }




    private fun handleDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String
    ) {
        Log.d("DownloadFix", "Download requested: $url")

        Thread {
            try {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!dir.exists()) dir.mkdirs()

                // Every saved file gets a .png name, whatever bytes the source actually holds.
                val fileName = "QR_${System.currentTimeMillis()}.png"
                val file = File(dir, fileName)

                when {

                    // CASE 1: BASE64 image
                    url.startsWith("data:image") -> {
                        val base64 = url.substringAfter("base64,")
                        val imageBytes = Base64.decode(base64, Base64.DEFAULT)
                        // The decoded bytes are written as-is, not re-encoded.
                        FileOutputStream(file).use { it.write(imageBytes) }
                    }

                    // CASE 2: BLOB image, saved from a screenshot of the WebView
                    url.startsWith("blob:") -> {
                        Log.w("DownloadFix", "Blob download — using screenshot fallback")

                        // The WebView is drawn on the UI thread; this thread waits for the picture.
                        val capture = FutureTask { captureWebScreenshot() }
                        // FutureTask is a Runnable, so it runs on the UI thread where drawing the
                        // WebView is allowed. get() blocks this background thread until the
                        // capture finishes.
                        runOnUiThread(capture)
                        val bmp = capture.get()
                        // Null comes from captureWebScreenshot's catch, for example when the
                        // WebView has zero width or height.
                        if (bmp == null) {
                            runOnUiThread {
                                Toast.makeText(this, "Unable to save Blob image", Toast.LENGTH_SHORT).show()
                            }
                            return@Thread
                        }

                        FileOutputStream(file).use { out ->
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                    }

                    // CASE 3: Normal HTTP/HTTPS image
                    url.startsWith("http") -> {
                        val conn = URL(url).openConnection() as HttpURLConnection
                        try {
                            conn.connect()
                            // Copies the raw response body, with no image decoding or type check.
                            conn.inputStream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                        } finally {
                            conn.disconnect()
                        }
                    }

                    else -> {
                        Log.e("DownloadFix", "Unsupported URL type")
                        runOnUiThread {
                            Toast.makeText(this, "Unsupported image type!", Toast.LENGTH_SHORT).show()
                        }
                        // Returns before the media-scan broadcast and success toast, so nothing is
                        // reported as saved.
                        return@Thread
                    }
                }

                // Show in gallery
                sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )

                // Reached only when one of the three saving branches completed without throwing.
                runOnUiThread {
                    Toast.makeText(this, "Image saved to Downloads ✅", Toast.LENGTH_LONG).show()
                }

            } catch (e: Exception) {
                Log.e("DownloadFix", "Saving failed", e)
                runOnUiThread {
                    Toast.makeText(this, "Save Failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }.start()
    }



    /**
     * Must be called on the UI thread. It captures what the WebView currently draws at its
     * on-screen size, not the blob's own pixels. A zero width or height makes createBitmap throw,
     * and the catch turns that into null.
     */
    private fun captureWebScreenshot(): android.graphics.Bitmap? {
        return try {
            val width = webView.width
            val height = webView.height

            val bitmap = android.graphics.Bitmap.createBitmap(
                width, height, android.graphics.Bitmap.Config.ARGB_8888
            )

            val canvas = android.graphics.Canvas(bitmap)
            webView.draw(canvas)

            bitmap
        } catch (e: Exception) {
            Log.e("Screenshot", "Failed to capture screenshot", e)
            null
        }
    }


    /**
     * CLEAR_TOP closes any activities above an existing HomeActivity, and finish() removes this
     * screen, so Back does not return to the payment page.
     */
    private fun redirectToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // Back moves through the WebView's history first and closes the activity only when there
        // is no earlier page.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
