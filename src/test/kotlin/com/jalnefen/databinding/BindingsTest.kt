/*
 * Inflates each binding class and checks that every view handle is filled. It then checks that
 * bind reports a missing required view by its full resource name instead of returning a
 * half-filled binding.
 */
package com.jalnefen.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.jalnefen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun eachBindingInflatesItsLayoutWithEveryView() {
        val notification = NotificationBinding.inflate(inflater)
        val bindings = listOf(
            ActivityAddPaymentViaQrBinding.inflate(inflater), ActivityBidHistoryBinding.inflate(inflater),
            NavHeaderTestingBinding.inflate(inflater), notification, PaymentDesignBinding.inflate(inflater)
        )
        for (binding in bindings) {
            // The public fields hold the root and each view handle; a null one fails with that
            // field's name as the message.
            for (field in binding.javaClass.fields) assertNotNull(field.name, field.get(binding))
        }
        // For NotificationBinding the layout's root is itself the linearLayout view, so both
        // fields hold the same object.
        assertSame(notification.root, notification.linearLayout)
    }

    @Test
    fun aMissingViewIsNamedInTheException() {
        val root = inflater.inflate(R.layout.nav_header_testing, null) as ViewGroup
        val letter = root.findViewById<View>(R.id.userFirstLetter)
        (letter.parent as ViewGroup).removeView(letter)
        // userFirstLetter is taken out of the inflated tree first, so bind finds no view with that
        // id and throws.
        val error = assertThrows(NullPointerException::class.java) { NavHeaderTestingBinding.bind(root) }
        assertEquals("Missing required view with ID: com.jalnefen:id/userFirstLetter", error.message)
    }
}
