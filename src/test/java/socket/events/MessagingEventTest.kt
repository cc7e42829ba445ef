/*
 * Tests JSON parsing of the socket messaging events. Each fromJson returns an event only when "_t"
 * matches that event's own type, and null otherwise; absent int fields default to 0 and absent
 * object fields to null. The second test runs parse() more than once on one
 * MessageStatusChangedEvent. It shows that list fields accumulate, and that a type mismatch throws
 * unless skipTypeCheck is set.
 */
package socket.events

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagingEventTest {
    private fun json(s: String) = JSONObject(s)

    @Test
    fun fromJsonGivesOnlyItsOwnType() {
        // A JSON null carId is read as null; the absent badgeTotal, conversationId and senderId
        // become 0, and the absent senderUserId stays null.
        val e = MessageNewEvent.fromJson(json("""{"_t":1345,"badgeTotalFormatted":"3","channelId":7,"showAlert":true,"messageId":5,"carId":null}"""))!!
        assertEquals(listOf(1345, 0, "3", 7, 0, true, 5, 0, null, null),
            listOf(e.type, e.badgeTotal, e.badgeTotalFormatted, e.channelId, e.conversationId, e.showAlert, e.messageId, e.senderId, e.carId, e.senderUserId))
        // Null input, a missing "_t" and another event's "_t" all give null rather than throwing.
        assertNull(MessageNewEvent.fromJson(null))
        assertNull(MessageNewEvent.fromJson(json("""{"messageId":5}""")))
        assertNull(MessageNewEvent.fromJson(json("""{"_t":1347}""")))
        assertEquals(4, ConversationCreatedEvent.fromJson(json("""{"_t":1349,"conversationId":4}"""))!!.conversationId)
        assertEquals(9, ConversationMemberAddedEvent.fromJson(json("""{"_t":1353,"memberId":9}"""))!!.memberId)
        assertNull(ConversationMemberAddedEvent.fromJson(json("""{"_t":1349}""")))
        val d = MessageDeletedEvent.fromJson(json("""{"_t":1347,"deletedAt":"2024-01-01","messageId":2}"""))!!
        assertEquals(listOf("2024-01-01", 2, null), listOf(d.deletedAt, d.messageId, d.medium))
    }

    @Test
    fun statusChangedAppendsListsAndTypeCheckCanBeSkipped() {
        val e = MessageStatusChangedEvent.fromJson(json("""{"_t":1348,"conversationWithCarIds":[1,null],"messageIds":[3,null],"status":"read","userId":null}"""))!!
        e.parse(json("""{"_t":1348,"messageIds":[4]}"""))
        assertEquals(listOf(1, null), e.conversationWithCarIds)
        // Null entries become 0 in messageIds but stay null in conversationWithCarIds, and the
        // second parse appends 4 instead of replacing the list.
        assertEquals(listOf(3, 0, 4), e.messageIds)
        // status keeps its value from the first parse because the second had none; a JSON null
        // userId is read as null.
        assertEquals(listOf("read", null), listOf(e.status, e.userId))
        assertThrows(Exception::class.java) { e.parse(json("""{"_t":1345}""")) }
        e.skipTypeCheck = true
        e.parse(json("""{"_t":1345,"status":"sent"}"""))
        assertEquals("sent", e.status)
        // A freshly built event throws on a foreign type too, so parse() does the type check
        // itself and does not rely on fromJson.
        assertThrows(Exception::class.java) { MessageDeletedEvent().parse(json("""{"_t":1346}""")) }
    }
}
