/*
 * Models messaging socket event 1353, which adds a member id to the shared MessagingEvent fields.
 * fromJson yields null unless _t is present and equals 1353. The constructor fills the base
 * fields, sets the type and then parses memberId.
 */
package socket.events;

import org.json.JSONObject;

public class ConversationMemberAddedEvent extends MessagingEvent {

	public Integer memberId = null;

	public boolean skipTypeCheck = false;

	public ConversationMemberAddedEvent() {
		super();
		
this.type = 1353;
this.typeName = "Socket\\Event\\Messaging__ConversationMemberAdded";
	}

	/**
	 * Defines JSON-based constructor, parses passed object as JSON
	 * @param jsonObject JSONObject
	 */
	public ConversationMemberAddedEvent(JSONObject jsonObject) throws Exception {
		super();
		this.isSocketEvent = true;
		super.parse(jsonObject);
		
this.type = 1353;
this.typeName = "Socket\\Event\\Messaging__ConversationMemberAdded";
parse(jsonObject);
	}

	public static ConversationMemberAddedEvent fromJson(JSONObject jsonO) throws Exception {
		ConversationMemberAddedEvent x = null;
		if (jsonO != null && jsonO.has("_t")) {
			int type = jsonO.optInt("_t");
			if (type != 1353) {
				return null;
			}
			x = new ConversationMemberAddedEvent(jsonO);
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
// optInt gives 0 when memberId is missing or not a number, so after parsing a non-null object
// memberId is never null.
this.memberId = json.optInt("memberId");
	}
}
