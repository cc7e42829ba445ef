package app.socket.connection

import network.SocketRequest
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Defines socket operation to be executed
 */
class SocketTask(private val op: Int, private val data: String? = null) {

	/**
	 * The data is the request payload's string form.
	 */
	constructor(op: Int, id: Int, request: SocketRequest) : this(op, buildData(id, request))

	// Frame: 4-byte total size, 2-byte op, 2 zero bytes, then the data bytes (little endian)
	private fun encode(): ByteArray {
		val bytes = if (data != null) data.toByteArray(Charsets.UTF_8) else ByteArray(0)
		// 8 header bytes plus data, e.g. 5 data bytes give a size of 13.
		val size = 8 + bytes.size
		val buffer = ByteBuffer.allocate(size)
		buffer.order(ByteOrder.LITTLE_ENDIAN)
		// The size counts the header itself.
		buffer.putInt(size)
		// Only the low 16 bits of op are kept.
		buffer.putShort(op.toShort())
		buffer.putShort(0)
		if (bytes.isNotEmpty()) {
			buffer.put(bytes)
		}
		buffer.flip()
		// The backing array is exactly the frame size.
		return buffer.array()
	}

	fun toByteString(): ByteString = ByteBuffer.wrap(encode()).toByteString()

	/**
	 * Equality and hashCode both use op and data only.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SocketTask) return false

		if (op != other.op) return false
		if (data != other.data) return false

		return true
	}

	override fun hashCode(): Int {
		var result = op
		result = 31 * result + (data?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String = "SocketTask(op=$op, data=$data)"

	companion object {

		private fun buildData(id: Int, request: SocketRequest): String =
			request.toPayload().toString()
	}
}
