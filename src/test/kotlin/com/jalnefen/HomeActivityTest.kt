/*
 * Checks that tapping Add points in HomeActivity asks to start PointAddActivity. Robolectric
 * records the started intent instead of launching it, so the test compares that intent's component
 * class name.
 */
package com.jalnefen

import com.jalnefen.transfer.PointAddActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun addPointsOpensThePointAddScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<android.view.View>(R.id.menuItemAddpoints).performClick()
        assertEquals(PointAddActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
