/*
 * Checks that the ids exposed by ColorResources, DrawableResources and StringResources resolve
 * through the application context to a colour, a drawable and a string.
 */
package resources

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun idsResolve() {
        val context = RuntimeEnvironment.getApplication()
        // 0xFF2E9E4F exceeds Int.MAX_VALUE and so is a Long literal; toInt() turns it into the
        // signed int that getColor returns.
        assertEquals(0xFF2E9E4F.toInt(), context.getColor(ColorResources.id))
        assertNotNull(context.getDrawable(DrawableResources.id))
        assertEquals("Item", context.getString(StringResources.id))
    }
}
