/*
 * Models messaging socket event 1349, which adds no fields to the shared MessagingEvent ones.
 * fromJson returns null for a null object, a missing _t or any _t other than 1349. Otherwise the
 * constructor fills the base fields, then runs this class's parse, which only checks the type.
 */
package socket.events;

import org.json.JSONObject;

public class ConversationCreatedEvent extends MessagingEvent {

	public boolean skipTypeCheck = false;

	public ConversationCreatedEvent() {
		super();
		
this.type = 1349;
this.typeName = "Socket\\Event\\Messaging__ConversationCreated";
	}

	/**
	 * Defines JSON-based constructor, parses passed object as JSON
	 * @param jsonObject JSONObject
	 */
	public ConversationCreatedEvent(JSONObject jsonObject) throws Exception {
		super();
		this.isSocketEvent = true;
		super.parse(jsonObject);
		
// type must become 1349 before parse runs, because parse compares _t against it.
this.type = 1349;
this.typeName = "Socket\\Event\\Messaging__ConversationCreated";
parse(jsonObject);
	}

	public static ConversationCreatedEvent fromJson(JSONObject jsonO) throws Exception {
		ConversationCreatedEvent x = null;
		if (jsonO != null && jsonO.has("_t")) {
			int type = jsonO.optInt("_t");
			if (type != 1349) {
				return null;
			}
			x = new ConversationCreatedEvent(jsonO);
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
	}
}
