/*
 * Checks the request's JSON, the parsing of its items array into the response, and that the
 * callback set is the one read back.
 */
package carsharing

import api.RequestCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import responses.CarBaseGetArrayResponse

@RunWith(RobolectricTestRunner::class)
class CarsharingGetArrayRequestTest {
    @Test
    fun toJsonParseResponseAndCallback() {
        val request = CarsharingGetArrayRequest().apply { withCars = true; search = "A" }
        val json = request.toJson()
        assertEquals(listOf(2676, true, "A"), listOf(json.get("_t"), json.get("withCars"), json.get("search")))
        // A field left unset is left out of the JSON.
        assertFalse(json.has("withObject"))

        request.parseResponse(JSONObject("""{"items":[{"id":3},{"id":4}]}"""))
        // Items stay JSON objects inside the response and are read here by key.
        assertEquals(listOf(3, 4), (request.response as CarBaseGetArrayResponse).items.map { it.getInt("id") })

        val callback = object : RequestCallback {}
        request.setCallback(callback)
        assertSame(callback, request.callback)
    }
}
