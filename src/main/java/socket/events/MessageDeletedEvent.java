/*
 * Models messaging socket event 1347, which adds a deletion timestamp string and a message id to
 * the MessagingEvent fields. fromJson returns null unless _t is present and equals 1347. The
 * constructor parses the base fields with their type check off, sets type 1347, then parses its
 * own fields.
 */
package socket.events;

import org.json.JSONObject;

public class MessageDeletedEvent extends MessagingEvent {

	public String deletedAt = null;

	public Integer messageId = null;

	public boolean skipTypeCheck = false;

	public MessageDeletedEvent() {
		super();
		
this.type = 1347;
this.typeName = "Socket\\Event\\Messaging__MessageDeleted";
	}

	/**
	 * Defines JSON-based constructor, parses passed object as JSON
	 * @param jsonObject JSONObject
	 */
	public MessageDeletedEvent(JSONObject jsonObject) throws Exception {
		super();
		this.isSocketEvent = true;
		super.parse(jsonObject);
		
this.type = 1347;
this.typeName = "Socket\\Event\\Messaging__MessageDeleted";
parse(jsonObject);
	}

	public static MessageDeletedEvent fromJson(JSONObject jsonO) throws Exception {
		MessageDeletedEvent x = null;
		if (jsonO != null && jsonO.has("_t")) {
			int type = jsonO.optInt("_t");
			if (type != 1347) {
				return null;
			}
			x = new MessageDeletedEvent(jsonO);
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
// deletedAt stays null when the key is absent or JSON null, while a missing messageId falls back
// to 0.
if (json.has("deletedAt") && !json.isNull("deletedAt")) {
			this.deletedAt = json.optString("deletedAt", null);
		}
this.messageId = json.optInt("messageId");
	}
}
