/*
 * Tests PointAddActivity against a MockWebServer that answers each call by its last path segment
 * and records what the app sent. Before each test the server starts and jalnefen.server points
 * RetrofitClient at its /app/ path. The session is written at the same time. After each test the
 * property is cleared and the server stopped. Tests change answers or statuses before opening the
 * screen, then wait with waitUntil, since answers come off the main thread and their callbacks are
 * posted to the main looper.
 */
package com.jalnefen.transfer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnefen.R
import com.jalnefen.shows
import com.jalnefen.signIn
import com.jalnefen.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class PointAddActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and fresh maps.
     */
    private val server = MockWebServer()

    /** The server's answer to each call, by the last part of its path. */
    private val answers = ConcurrentHashMap(mapOf(
        "getdashboardData" to """{"status":"true","wallet_amt":"250"}""",
        "AddpointbankdetailsApi" to """{"status":"true","bank_details":[{"ac_holder_name":"Admin",
            "account_number":"1234","upi_payment_id":"a@upi","google_upi_payment_id":"g@upi",
            "phonepay_upi_payment_id":"p@upi"}]}""",
        "Addpoint_lastpointrequest_Api" to """{"min_amt":"100","max_amt":"10000"}""",
        "Addpoint_pointAdded_Api" to """{"status":"true","msg":"Points added"}""",
        "api.php" to """{"status":true,"message":"ok","data":{"payment_url":"http://pay.test/pay?order=1"}}"""
    ))
    /** The HTTP status of each call's answer, where it isn't 200. */
    private val statuses = ConcurrentHashMap<String, Int>()
    /** What the app sent to each call: the posted body, or the whole URL of a GET. */
    private val received = ConcurrentHashMap<String, String>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Both maps are keyed by this segment; getValue throws for a call that has no
                // answer set.
                val name = request.requestUrl!!.pathSegments.last()
                // A GET carries its inputs in the query, so the whole URL is kept; for a POST the
                // body is read once here.
                received[name] = if (request.method == "GET") request.requestUrl.toString() else request.body.readUtf8()
                return MockResponse().setResponseCode(statuses[name] ?: 200).setBody(answers.getValue(name))
            }
        }
        server.start()
        // The base URL ends with a slash, which Retrofit needs to resolve the relative call paths.
        System.setProperty("jalnefen.server", server.url("/app/").toString())
        signIn("9876543210", "919800000001")
    }

    @After
    fun stopServer() {
        System.clearProperty("jalnefen.server")
        server.shutdown()
    }

    private fun open() = Robolectric.buildActivity(PointAddActivity::class.java).setup().get()

    /**
     * Waits until the call has arrived, then parses its posted body; a GET's URL would not parse
     * as a JSON object.
     */
    private fun sent(name: String): JsonObject {
        waitUntil { received.containsKey(name) }
        return JsonParser.parseString(received[name]).asJsonObject
    }

    private fun PointAddActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun PointAddActivity.error() = findViewById<TextView>(R.id.error_message).text.toString()

    @Test
    fun openingShowsTheWalletAndLoadsBankDetailsAndLimits() {
        val screen = open()
        // The rupee sign, a space and wallet_amt from the dashboard answer; the dashboard call
        // sends the session's user id as unique_token.
        waitUntil { screen.findViewById<TextView>(R.id.wallet_balance).text.toString() == "\u20b9 250" }
        assertEquals("user-1", sent("getdashboardData")["unique_token"].asString)
        // Min_amt and Max_amt come from the last point request answer, and the bank fields from
        // the first bank_details entry.
        waitUntil { screen.Min_amt == "100" && runCatching { screen.Account_number }.isSuccess }
        assertEquals("10000", screen.Max_amt)
        assertEquals("1234", screen.Account_number)
        assertEquals("g@upi", screen.Google_upi_payment_id)
    }

    @Test
    fun anUnknownUserOrNoConnectionIsToasted() {
        // A status of "false" as a string means the user is unknown, which is shown as a toast.
        answers["getdashboardData"] = """{"status":"false"}"""
        open()
        waitUntil { ShadowToast.getTextOfLatestToast() == "No Record Found!" }
        // With the server shut down the next open cannot connect; showedToast searches every toast
        // shown, not only the latest.
        server.shutdown()
        open()
        waitUntil { ShadowToast.showedToast("Unable to connect to Internet") }
    }

    @Test
    fun aChipFillsTheAmount() {
        val screen = open()
        // A stale error is shown first, so the chip click must both fill 500 and hide the error.
        screen.showError("stale")
        screen.click(R.id.amount_500)
        assertEquals("500", screen.findViewById<EditText>(R.id.amount_input).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.error_message).visibility)
    }

    @Test
    fun proceedRefusesABadAmountOrMobile() {
        val screen = open()
        val amount = screen.findViewById<EditText>(R.id.amount_input)
        // Each typed amount and its expected error: an empty field, a non-number, and a decimal,
        // which is refused as not whole.
        for ((typed, error) in listOf(
            "" to "Please enter an amount",
            "abc" to "Please enter a valid amount",
            "10.5" to "Amount must be a whole number (e.g., 100, 500)"
        )) {
            amount.setText(typed)
            screen.click(R.id.proceed_button)
            assertEquals(error, screen.error())
        }
        // The session is rewritten after opening with a five-digit mobile; the check reads it at
        // click time and sends no api.php request.
        signIn("98765", "919800000001")
        amount.setText("500")
        screen.click(R.id.proceed_button)
        assertTrue(screen.error().startsWith("Invalid mobile number"))
        assertFalse(received.containsKey("api.php"))
    }

    @Test
    fun proceedOpensThePaymentPageOrShowsTheRefusal() {
        val screen = open()
        screen.click(R.id.amount_500)
        screen.click(R.id.proceed_button)
        // The payment URL comes from the api.php answer, so the test waits; peek leaves the intent
        // in place for the next line to take.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentWebViewActivity::class.java.name, page.component?.className)
        assertEquals("http://pay.test/pay?order=1", page.getStringExtra("payment_url"))
        // The GET query is built from the session's username and mobile and the typed amount, e.g.
        // name=Asha, number=9876543210, amount=500.
        assertTrue(received["api.php"]!!.endsWith("/app/api.php?name=Asha&number=9876543210&amount=500"))

        // With status false, the server's message is shown in the error view instead of opening a
        // page.
        answers["api.php"] = """{"status":false,"message":"Amount above the limit"}"""
        screen.click(R.id.proceed_button)
        waitUntil { screen.error() == "Amount above the limit" }
    }

    @Test
    fun aSuccessfulPaymentIsRecordedAndAFailureShown() {
        val screen = open()
        screen.click(R.id.amount_1000)
        val upi = Intent(Intent.ACTION_VIEW)
        // The request code is the screen's own GOOGLE_PAY_REQUEST_CODE, so receiveResult hands the
        // fake UPI result to that branch of the result handling.
        screen.startActivityForResult(upi, screen.GOOGLE_PAY_REQUEST_CODE)
        shadowOf(screen).receiveResult(upi, Activity.RESULT_OK,
            Intent().putExtra("Status", "SUCCESS").putExtra("txnId", "T-1").putExtra("txnRef", "R-1"))
        val added = sent("Addpoint_pointAdded_Api")
        assertEquals("1000", added["amount"].asString)
        assertEquals("T-1", added["txn_id"].asString)
        assertEquals("R-1", added["txn_ref"].asString)
        // Besides the amount and transaction ids, this request code is recorded as upigpay 1.
        assertEquals("1", added["upigpay"].asString)
        val content = screen.findViewById<View>(android.R.id.content)
        // The server's msg must show somewhere under the content view.
        waitUntil { content.shows("Points added") }

        screen.startActivityForResult(upi, screen.GOOGLE_PAY_REQUEST_CODE)
        shadowOf(screen).receiveResult(upi, Activity.RESULT_OK, Intent().putExtra("Status", "FAILURE"))
        waitUntil { content.shows("Payment Failed") }
    }

    @Test
    fun anEmptyBankListOrARefusedRecordNeitherCrashesNorLeavesTheScreenBlocked() {
        // An empty bank list and a 500 for recording the points are the failure cases under test.
        answers["AddpointbankdetailsApi"] = """{"status":"true","bank_details":[]}"""
        statuses["Addpoint_pointAdded_Api"] = 500
        val screen = open()
        // Opening makes three calls: dashboard, bank details and limits; the wait lasts until all
        // three have reached the server and the limits have landed.
        waitUntil { server.requestCount == 3 && screen.Min_amt == "100" }
        repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } // the empty bank list lands too
        screen.click(R.id.amount_1000)
        val upi = Intent(Intent.ACTION_VIEW)
        screen.startActivityForResult(upi, screen.GOOGLE_PAY_REQUEST_CODE)
        shadowOf(screen).receiveResult(upi, Activity.RESULT_OK, Intent().putExtra("Status", "SUCCESS"))
        // The progress bar shows as soon as the result arrives, before the server answers.
        assertEquals(View.VISIBLE, screen.progressBar.visibility)
        sent("Addpoint_pointAdded_Api")
        waitUntil { screen.progressBar.visibility == View.GONE }
        // After the 500, the progress bar must be gone and FLAG_NOT_TOUCHABLE cleared, so the
        // screen takes touches again.
        assertEquals(0, screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun whatsappSupportOpensAChatWithTheSessionNumber() {
        val screen = open()
        screen.click(R.id.whatsapp_support_button)
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // The chat link ends with the session's WhatsApp number written in startServer.
        assertTrue(chat.dataString!!.endsWith("919800000001"))
    }

    @Test
    fun backClosesTheScreen() {
        val screen = open()
        screen.click(R.id.userbackbut)
        assertTrue(screen.isFinishing)
    }
}
