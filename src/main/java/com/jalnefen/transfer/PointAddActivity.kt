/*
 * Lets the user choose or type a whole-number top-up amount and start a payment for it. The
 * proceed handler validates the amount and the session's mobile number, then callPaymentAPI
 * requests a payment URL on an IO coroutine and opens it in PaymentWebViewActivity. On creation,
 * initvalues binds the views and starts two Retrofit requests, one for admin bank and UPI details
 * and one for min and max amounts, while updateUserWallet fills in the balance. All three requests
 * share the touch-blocking overlay driven by myHideShowProgress. onActivityResult reads a returned
 * Intent's Status, txnRef and txnId extras and, on success under a known request code, reports
 * Transaction_Amount to the server through RetrofitAddMoneyApicall.
 */
package com.jalnefen.transfer

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.jalnefen.AppDelegate
import com.jalnefen.R
import com.jalnefen.retrofit.AppKeyHolderClass
import com.jalnefen.retrofit.RetrofitClient
import com.jalnefen.session.MySession

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every lateinit view field is assigned in initvalues, so any code that touches a view must run
 * after onCreate has called it.
 */
class PointAddActivity : AppCompatActivity() {
    /**
     * proceedButton, proceedText and proceedLoader form one control. showButtonLoader and
     * hideButtonLoader swap the label for the spinner and toggle whether the button is enabled.
     */
    lateinit var proceedButton: LinearLayout
    lateinit var proceedText: TextView
    lateinit var proceedLoader: ProgressBar
    lateinit var amountInput: EditText
    lateinit var amount300: LinearLayout
    lateinit var amount500: LinearLayout
    lateinit var amount1000: LinearLayout
    lateinit var amount2000: LinearLayout
    lateinit var amount5000: LinearLayout
    lateinit var whatsappSupportButton: LinearLayout
    lateinit var errorMessage: TextView
    /**
     * Starts as "10" and is overwritten by RetrofitGetpaymentList on any successful HTTP response.
     * If the body or the min_amt key is missing, the nullable toString turns it into the text
     * "null".
     */
    var Min_amt = "10"
    /**
     * Assigned only when RetrofitGetpaymentList gets a successful response. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var Max_amt: String
    /**
     * These bank and UPI fields are filled only when retrofitGetAdminDetais sees status "true" and
     * a JSON object as the first bank_details entry. Otherwise reading them throws.
     */
    lateinit var Account_Holder_Name: String
    lateinit var Account_number: String
    lateinit var Upi_payment_id: String
    lateinit var Paytment_Google_upi_option: String
    lateinit var Paytment_Phone_upi_option: String
    lateinit var Paytment_Other_upi_option: String
    lateinit var Google_upi_payment_id: String
    lateinit var Phonepay_upi_payment_id: String
    lateinit var My_Random_Refrence_number: String
    /**
     * Set by setAmount and by the proceed handler, then read by onActivityResult. It must hold a
     * value before a successful payment result arrives, or the lateinit read throws.
     */
    lateinit var Transaction_Amount: String
    lateinit var Ac_holder_name: String
    lateinit var walletBalance: TextView
    /**
     * Package names that can be passed to isAppInstalled to check whether a given payment app is
     * present on the device.
     */
    val GOOGLE_PAY_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user"
    val PHONEPE_PACKAGE_NAME = "com.phonepe.app"
    val PAYTM_PACKAGE_NAME = "net.one97.paytm"
    /**
     * onActivityResult matches these request codes to decide which UPI flags
     * RetrofitAddMoneyApicall sends. A result carrying any other code is not recorded.
     */
    val GOOGLE_PAY_REQUEST_CODE = 14574
    val Phonepe_REQUEST_CODE = 65454
    val Paytm_REQUEST_CODE = 65486
    val Other_REQUEST_CODE = 58595


    lateinit var userback: ImageView
    /**
     * The overlay that myHideShowProgress shows while a request runs, together with a window flag
     * that blocks touches.
     */
    lateinit var progressBar: RelativeLayout
    /**
     * Built from the application context. It supplies the user id sent as unique_token, plus the
     * name, mobile and support number.
     */
    lateinit var session: MySession
    lateinit var app_key: AppKeyHolderClass

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // setContentView. Calling it after the layout is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_payment_via_qr)

        // statusBarColor only takes effect while the window draws its own system bar backgrounds,
        // which is why this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.primarydark
        )

        // Must run before updateUserWallet and before any listener is attached, because both read
        // the lateinit views and the session that it assigns.
        initvalues()
        updateUserWallet()


        // Each preset goes through setAmount, which fills the input and Transaction_Amount. The
        // value is still checked again when proceed is tapped.
        amount300.setOnClickListener { setAmount("300") }
        amount500.setOnClickListener { setAmount("500") }
        amount1000.setOnClickListener { setAmount("1000") }
        amount2000.setOnClickListener { setAmount("2000") }
        amount5000.setOnClickListener { setAmount("5000") }

        // Passes the session's support number and this activity to AppDelegate.openWhatsapp.
        whatsappSupportButton.setOnClickListener {
            AppDelegate.openWhatsapp(
                session.session_Whatappnumber,
                this@PointAddActivity
            )
        }

        // Proceed button
        proceedButton.setOnClickListener {
            // Checks run in order: empty input, unparseable input, fractional input, then the
            // session mobile. The first check that fails shows its error and ends the click.
            val amountStr = amountInput.text.toString().trim()
            if (amountStr.isEmpty()) {
                showError("Please enter an amount")
                return@setOnClickListener
            }

            val amount = amountStr.toDoubleOrNull()
            if (amount == null) {
                showError("Please enter a valid amount")
                return@setOnClickListener
            }

            // toInt truncates the value, so a fraction fails the round-trip check. 250.5 becomes
            // 250 and then 250.0, which differs from 250.5 and is rejected, while "500.0" passes.
            if (amount != amount.toInt().toDouble()) {
                showError("Amount must be a whole number (e.g., 100, 500)")
                return@setOnClickListener
            }

            val name = session.session_username
            val mobile = session.session_usermobile

            // The mobile number must be exactly ten characters, all digits. A number with a
            // country prefix or spaces is rejected before any request is made.
            if (mobile.length == 10 && mobile.all { it.isDigit() }) {
                hideError()
                // Normalises the typed amount to integer text, so "500.0" is sent as "500" and is
                // also what onActivityResult later reports.
                Transaction_Amount = amount.toInt().toString()
                // Blocks touches and swaps the button to its spinner before the request starts.
                // callPaymentAPI reverses both on every path it takes.
                myHideShowProgress(true)
                proceedButton.isEnabled = false
                showButtonLoader()
                callPaymentAPI(name, mobile, Transaction_Amount)
            } else {
                showError("Invalid mobile number. Please update your profile with a valid 10-digit mobile number.")
            }
        }



        userback.setOnClickListener {
            onBackPressed()
            finish()
        }
    }

    /**
     * Only delegates to the superclass; no data is refreshed on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Keeps the input field and Transaction_Amount in step for the preset buttons, and clears any
     * previous error.
     */
    private fun setAmount(getamount: String) {
        amountInput.setText(getamount)
        Transaction_Amount = getamount
        hideError()
    }

    fun showError(message: String) {
        errorMessage.text = message
        errorMessage.visibility = View.VISIBLE
    }

    private fun hideError() {
        errorMessage.visibility = View.GONE
    }

    /**
     * The blocking OkHttp call runs on Dispatchers.IO, and all view updates switch back to Main.
     * Parameters are URL-encoded, so a name like "A B" is sent as "A%20B".
     */
    private fun callPaymentAPI(name: String, number: String, amount: String) {
        myHideShowProgress(true)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = OkHttpClient()
                val url =
                    "${RetrofitClient.baseUrl()}api.php?name=${Uri.encode(name)}&number=${
                        Uri.encode(number)
                    }&amount=${Uri.encode(amount)}"
                val request = Request.Builder().url(url).get().build()
                // execute throws only on transport failures, which the outer catch handles. An
                // HTTP error status still yields a body, and that body goes to the JSON parsing
                // below.
                val response = client.newCall(request).execute()
                val responseBody = response.body?.string()

                withContext(Dispatchers.Main) {
                    hideButtonLoader()
                    myHideShowProgress(false)
                    if (responseBody != null) {
                        try {
                            // Expects a boolean status, a string message and, on success,
                            // data.payment_url. message is read before status is checked, so a
                            // success body without message throws and shows "Invalid response from
                            // server".
                            val json = JSONObject(responseBody)
                            val status = json.getBoolean("status")
                            val message = json.getString("message")
                            if (status) {
                                val data = json.getJSONObject("data")
                                val paymentUrl = data.getString("payment_url")
                                val intent = Intent(
                                    this@PointAddActivity,
                                    PaymentWebViewActivity::class.java
                                )
                                intent.putExtra("payment_url", paymentUrl)
                                // Opens the payment page in PaymentWebViewActivity. This activity
                                // stays on the back stack underneath it.
                                startActivity(intent)

                            } else {
                                showError(message)
                            }
                        } catch (e: Exception) {
                            showError("Invalid response from server")
                        }
                    } else {
                        showError("No response from server")
                    }
                }
            } catch (e: Exception) {
                // Any exception from building, sending or reading the request ends here. The
                // loader and overlay are restored and the exception message is shown.
                withContext(Dispatchers.Main) {
                    hideButtonLoader()
                    myHideShowProgress(false)
                    showError("Network error: ${e.message}")
                }
            }
        }
    }

    /**
     * Disabling the button blocks a second tap from starting a duplicate request while the spinner
     * is visible.
     */
    private fun showButtonLoader() {
        proceedButton.isEnabled = false
        proceedText.visibility = View.GONE
        proceedLoader.visibility = View.VISIBLE
    }

    fun hideButtonLoader() {
        proceedButton.isEnabled = true
        proceedLoader.visibility = View.GONE
        proceedText.visibility = View.VISIBLE
    }


    /**
     * The session must be assigned before the two requests at the end, because both read
     * session_userid.
     */
    private fun initvalues() {
        userback = findViewById(R.id.userbackbut)
        progressBar = findViewById(R.id.progressbar2)
        session = MySession(applicationContext)
        proceedButton = findViewById(R.id.proceed_button)
        proceedText = findViewById(R.id.proceed_text)
        proceedLoader = findViewById(R.id.proceed_loader)
        amountInput = findViewById(R.id.amount_input)
        amount300 = findViewById(R.id.amount_300)
        amount500 = findViewById(R.id.amount_500)
        amount1000 = findViewById(R.id.amount_1000)
        amount2000 = findViewById(R.id.amount_2000)
        amount5000 = findViewById(R.id.amount_5000)
        whatsappSupportButton = findViewById(R.id.whatsapp_support_button)
        walletBalance = findViewById(R.id.wallet_balance)
        errorMessage = findViewById(R.id.error_message)

        retrofitGetAdminDetais()
        RetrofitGetpaymentList()

    }

    /**
     * Posts the app key, env_type and user token. The status is read with asString, so both a JSON
     * boolean true and the string "true" count as success.
     */
    private fun updateUserWallet() {
        myHideShowProgress(true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("app_key", AppKeyHolderClass().getAppKey())
        jsonObject.addProperty("env_type", "Prod")
        jsonObject.addProperty("unique_token", session.session_userid)
        val call = RetrofitClient.getService().getdashboardData(jsonObject)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                myHideShowProgress(false)
                if (response.isSuccessful) {
                    val status: String = response.body()?.get("status")?.asString ?: "false"
                    if (status == "true") {
                        val wallet_amt = response.body()?.get("wallet_amt")?.asString ?: "0"
                        // Prefixes the amount with the rupee sign. For example, a wallet_amt of
                        // "150" is shown as "₹ 150", and a missing value is shown as "₹ 0".
                        walletBalance.text = "\u20b9 $wallet_amt"
                    } else
                        Toast.makeText(applicationContext, "No Record Found!", LENGTH_SHORT)
                            .show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                myHideShowProgress(false)
                Toast.makeText(
                    applicationContext,
                    "Unable to connect to Internet",
                    LENGTH_SHORT
                ).show()
            }
        })
    }


    /**
     * Parses values with toString plus quote stripping, so a JSON string "true" and a boolean true
     * both become "true". A missing key becomes "null".
     */
    private fun retrofitGetAdminDetais() {
        myHideShowProgress(true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("app_key", AppKeyHolderClass().getAppKey())
        jsonObject.addProperty("env_type", "Prod")
        jsonObject.addProperty("unique_token", session.session_userid)
        val call = RetrofitClient.getService().AddpointbankdetailsApi(jsonObject)
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                myHideShowProgress(false)
                if (response.isSuccessful) {
                    val status = response.body()?.get("status").toString().replace("\"","")
                    if (status == "true") {
                        val dataObj1 = response.body()?.getAsJsonArray("bank_details")
                        // An empty or missing bank_details array, or a first entry that is not an
                        // object, ends the callback and leaves every bank field unassigned.
                        val jsonObject = dataObj1?.firstOrNull() as? JsonObject ?: return

                        Ac_holder_name = jsonObject["ac_holder_name"].toString().replace("\"","")
                        Account_number = jsonObject["account_number"].toString().replace("\"","")
                        Upi_payment_id = jsonObject["upi_payment_id"].toString().replace("\"","")
                        Google_upi_payment_id = jsonObject["google_upi_payment_id"].toString().replace("\"","")
                        Phonepay_upi_payment_id = jsonObject["phonepay_upi_payment_id"].toString().replace("\"","")
                        Account_Holder_Name = Ac_holder_name
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Toast.makeText(
                    applicationContext,
                    "Unable to Connect to Internet",
                    LENGTH_LONG
                ).show()
                myHideShowProgress(false)
            }
        })
    }

    /**
     * Encodes the text as a 600 by 600 QR matrix and copies it into an RGB_565 bitmap one pixel at
     * a time, black for set bits and white otherwise. It returns null if encoding throws
     * WriterException.
     */
    private fun generateQRCode(text: String): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        try {
            val bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, 600, 600)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    private fun RetrofitGetpaymentList() {
        myHideShowProgress(true)
        val jsonObject1 = JsonObject()
        jsonObject1.addProperty("app_key",  AppKeyHolderClass().getAppKey())
        jsonObject1.addProperty("env_type", "Prod")
        jsonObject1.addProperty("unique_token", session.session_userid)
        val call = RetrofitClient.getService().Addpoint_lastpointrequest_Api(jsonObject1)
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                myHideShowProgress(false)
                if (response.isSuccessful) {
                    // Values are copied without a status check. A quoted "100" becomes 100, and an
                    // absent key becomes the text "null".
                    Min_amt = response.body()?.get("min_amt").toString().replace("\"","")
                    Max_amt = response.body()?.get("max_amt").toString().replace("\"","")
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Toast.makeText(
                    applicationContext,
                    "Unable to Connect to Internet",
                    LENGTH_LONG
                ).show()
                myHideShowProgress(false)
            }
        })
    }


    /**
     * Sends the amount twice, as amount and as request_amount. Exactly one of upigpay, upiphonepe
     * and otherupi is "1": getGpay wins over getPhonepe, and ("0","0") selects otherupi.
     */
    private fun RetrofitAddMoneyApicall(
        getAmount: String,
        getTransID: String,
        getTransrefrence: String,
        getGpay: String,
        getPhonepe: String
    ) {
        myHideShowProgress(true)
        val jsonObject1 = JsonObject()

        jsonObject1.addProperty("app_key",  AppKeyHolderClass().getAppKey())
        jsonObject1.addProperty("env_type", "Prod")
        jsonObject1.addProperty("unique_token", session.session_userid)
        jsonObject1.addProperty("amount", getAmount)
        jsonObject1.addProperty("txn_id", getTransID)
        jsonObject1.addProperty("txn_ref", getTransrefrence)
        jsonObject1.addProperty("request_amount", getAmount)
        if (getGpay == "1") {
            jsonObject1.addProperty("upigpay", "1")
            jsonObject1.addProperty("upiphonepe", "0")
            jsonObject1.addProperty("otherupi", "0")
        } else if (getPhonepe == "1") {
            jsonObject1.addProperty("upigpay", "0")
            jsonObject1.addProperty("upiphonepe", "1")
            jsonObject1.addProperty("otherupi", "0")
        } else {
            jsonObject1.addProperty("upigpay", "0")
            jsonObject1.addProperty("upiphonepe", "0")
            jsonObject1.addProperty("otherupi", "1")
        }

        val call = RetrofitClient.getService().Addpoint_pointAdded_Api(jsonObject1)
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                myHideShowProgress(false)
                if (response.isSuccessful) {
                    // msg and status are parsed the same way as the other responses. A missing msg
                    // appears in the snackbar as "null", and any status other than "true" gets a
                    // red snackbar.
                    val msg = response.body()?.get("msg").toString().replace("\"","")
                    val status1 = response.body()?.get("status").toString().replace("\"","")
                    if (status1 == "true")
                    {
                        val snack = Snackbar.make(
                            findViewById(android.R.id.content),
                            msg,
                            Snackbar.LENGTH_LONG
                        )

                        // Show at the top, centered horizontally
                        val snackView = snack.view
                        // This cast requires the snackbar view to be attached with FrameLayout
                        // params. Any other parent layout type would throw ClassCastException
                        // here.
                        val params = snackView.layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        snackView.layoutParams = params

                        snack.setBackgroundTint(Color.GREEN)

                        snack.show()
                    }
                    else
                    {

                        val snack = Snackbar.make(
                            findViewById(android.R.id.content),
                            msg,
                            Snackbar.LENGTH_LONG
                        )

                        // Show at the top, centered horizontally
                        val snackView = snack.view
                        val params = snackView.layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        snackView.layoutParams = params

                        snack.setBackgroundTint(Color.RED)

                        snack.show()

                    }
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Toast.makeText(
                    applicationContext,
                    "Unable to Connect to Internet",
                    LENGTH_LONG
                ).show()
                myHideShowProgress(false)
            }
        })
    }


    /**
     * Show and hide are not counted. The first request to finish clears the overlay and touch
     * block, even while other startup requests are still pending.
     */
    fun myHideShowProgress(check: Boolean) {
        if (check) {
            progressBar.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE stops the whole window from receiving touches, including the back
            // button, until clearFlags runs.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot see, and that exception
     * becomes false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager!!.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Returns false when there is no active network. Otherwise all three NetworkInfo checks must
     * hold.
     */
    fun isConnectionAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        return netInfo != null && netInfo.isConnected && netInfo.isConnectedOrConnecting && netInfo.isAvailable
    }


    private fun getUpiPaymentUri(
        name: String,
        upiId: String,
        transactionNote: String,
        amount: String,
        transctionID: String
    ): Uri {
        return Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", upiId)
            .appendQueryParameter("pn", name)
            .appendQueryParameter("tn", transactionNote)
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .build()
    }

    /**
     * Draws each character uniformly from 62 letters and digits. A length of zero or less gives an
     * empty string.
     */
    private fun getRandomString(length: Int): String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var txnid = ""
        var txnref = ""
        var status = ""

        // A null Intent makes this the text "null", which falls through to the gray "contact
        // admin" branch below.
        status =data?.getStringExtra("Status").toString()

        // This value is null when there is no Intent or no extras. That case shows the failure
        // snackbar and stops before the status is examined.
        val nullData = data?.extras?.toString()
        if (nullData.isNullOrBlank() || nullData.isBlank() || nullData.isEmpty()){
            val snack = Snackbar.make(
                findViewById(android.R.id.content),
                 "Payment Failed!",
                Snackbar.LENGTH_LONG
            )

            // Show at the top, centered horizontally
            val snackView = snack.view
            val params = snackView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            snackView.layoutParams = params

            snack.setBackgroundTint(Color.RED)

            snack.show()
            return

        }
        // Matching is case-sensitive and limited to the listed spellings. For example, "success"
        // in lower case lands in the else branch. Only the success cases fall through to the
        // request-code check.
        when (status) {
            // A successful payment is recorded below
            "SUCCESS", "Success" -> {}
            "FAILURE", "Failure", "Failed" -> {
                val snack = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Payment Failed",
                    Snackbar.LENGTH_LONG
                )

                // Show at the top, centered horizontally
                val snackView = snack.view
                val params = snackView.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                snackView.layoutParams = params

                snack.setBackgroundTint(Color.RED)

                snack.show()
                return

            }

            else -> {
                val snack = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Something went wrong contact admin!",
                    Snackbar.LENGTH_LONG
                )

                // Show at the top, centered horizontally
                val snackView = snack.view
                val params = snackView.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                snackView.layoutParams = params

                snack.setBackgroundTint(Color.GRAY)

                snack.show()
                return
            }
        }
        // The payment is recorded only for one of the four request codes this activity defines.
        if (requestCode == GOOGLE_PAY_REQUEST_CODE || requestCode == Paytm_REQUEST_CODE || requestCode == Phonepe_REQUEST_CODE || requestCode == Other_REQUEST_CODE) {
            // The names are crossed but passed back crossed again. txn_id ends up holding the
            // "txnId" extra, txn_ref holds the "txnRef" extra, and a missing extra is sent as
            // "null".
            txnid = data?.getStringExtra("txnRef").toString()
            txnref = data?.getStringExtra("txnId").toString()

            if (requestCode == GOOGLE_PAY_REQUEST_CODE)
                RetrofitAddMoneyApicall(
                    Transaction_Amount,
                    txnref,
                    txnid,
                    "1",
                    "0"
                )
            // This request code and Other_REQUEST_CODE both pass ("0","0"), so
            // RetrofitAddMoneyApicall reports them as otherupi.
            if (requestCode == Paytm_REQUEST_CODE)
                RetrofitAddMoneyApicall(
                    Transaction_Amount,
                    txnref,
                    txnid,
                    "0",
                    "0"
                )
            // Passing ("0","1") selects the upiphonepe flag.
            if (requestCode == Phonepe_REQUEST_CODE)
                RetrofitAddMoneyApicall(
                    Transaction_Amount,
                    txnref,
                    txnid,
                    "0",
                    "1"
                )
            if (requestCode == Other_REQUEST_CODE)
                RetrofitAddMoneyApicall(
                    Transaction_Amount,
                    txnref,
                    txnid,
                    "0",
                    "0"
                )
        }
    }


}
