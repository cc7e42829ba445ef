/*
 * Models messaging socket event 1345, a new message with sender ids and an optional car id added
 * to the MessagingEvent fields. fromJson accepts only objects whose _t is 1345. The constructor
 * parses the base fields first, then sets the type so that this class's parse checks _t against
 * 1345.
 */
package socket.events;

import org.json.JSONObject;

public class MessageNewEvent extends MessagingEvent {

	public Integer senderId = null;

	public Integer senderUserId = null;

	public Integer messageId = null;

	public Integer carId = null;

	public boolean skipTypeCheck = false;

	public MessageNewEvent() {
		super();
		
this.type = 1345;
this.typeName = "Socket\\Event\\Messaging__MessageNew";
	}

	/**
	 * Defines JSON-based constructor, parses passed object as JSON
	 * @param jsonObject JSONObject
	 */
	public MessageNewEvent(JSONObject jsonObject) throws Exception {
		super();
		this.isSocketEvent = true;
		super.parse(jsonObject);
		
this.type = 1345;
this.typeName = "Socket\\Event\\Messaging__MessageNew";
parse(jsonObject);
	}

	public static MessageNewEvent fromJson(JSONObject jsonO) throws Exception {
		MessageNewEvent x = null;
		if (jsonO != null && jsonO.has("_t")) {
			int type = jsonO.optInt("_t");
			if (type != 1345) {
				return null;
			}
			x = new MessageNewEvent(jsonO);
		}
		return x;
	}

	@Override
	public void parse(JSONObject json) throws Exception {
		if (json == null) {
			return;
		}
		if (!skipTypeCheck && json.has("_t")) {
			if (json.optInt("_t") != type) {
				throw new Exception("Undefined type " + type + "; Check your API SDK version!!!");
			}
		}
// isNull is true for a missing key as well as for JSON null, so carId and senderUserId become null
// in both cases. messageId and senderId fall back to 0 instead.
this.carId = json.isNull("carId") ? null : json.optInt("carId");
		this.messageId = json.optInt("messageId");
		this.senderId = json.optInt("senderId");
		this.senderUserId = json.isNull("senderUserId") ? null : json.optInt("senderUserId");
	}
}
