/*
 * Checks that DataBinderMapperImpl, asked to bind a known layout, requires the view to carry a tag
 * and rejects a tag that names an unrecognised layout folder.
 */
package com.lanmenia.ui

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.R

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun knownLayoutNeedsATagFromAKnownFolder() {
        val mapper = DataBinderMapperImpl()
        val view = View(RuntimeEnvironment.getApplication())
        // An untagged view fails with a RuntimeException with exactly this message.
        assertEquals("view must have a tag", assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_twofa) }.message)
        view.tag = "layout-port/activity_twofa_0"
        // A "layout-port" tag is refused with IllegalArgumentException even though the layout name
        // is known.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_twofa) }
    }
}
