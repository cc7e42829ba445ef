/*
 * Models messaging socket event 1348, a status change for a list of messages, with a car, a user
 * and a list of car ids. Only a JSON constructor exists: it parses the MessagingEvent fields with
 * their type check off, sets type 1348, then runs this class's parse. fromJson returns null for a
 * null object, a missing _t or any other _t.
 */
package socket.events;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageStatusChangedEvent extends MessagingEvent {

	public Integer carId = null;

	public String changedAt = null;

	public List<Integer> conversationWithCarIds = new ArrayList<Integer>();

	public List<Integer> messageIds = new ArrayList<Integer>();

	public String status = null;

	public Integer userId = null;

	public boolean skipTypeCheck = false;

	/**
	 * Defines JSON-based constructor, parses passed object as JSON
	 * @param jsonObject JSONObject
	 */
	public MessageStatusChangedEvent(JSONObject jsonObject) throws Exception {
		super();
		this.isSocketEvent = true;
		super.parse(jsonObject);
		
// Replaces the base type 1346 set by MessagingEvent's constructor. Without it, parse would reject
// a 1348 payload.
this.type = 1348;
this.typeName = "Socket\\Event\\Messaging__MessageStatusChanged";
parse(jsonObject);
	}

	public static MessageStatusChangedEvent fromJson(JSONObject jsonO) throws Exception {
		MessageStatusChangedEvent x = null;
		if (jsonO != null && jsonO.has("_t")) {
			int type = jsonO.optInt("_t");
			if (type != 1348) {
				return null;
			}
			x = new MessageStatusChangedEvent(jsonO);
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
this.carId = json.isNull("carId") ? null : json.optInt("carId");
		if (json.has("changedAt") && !json.isNull("changedAt")) {
			this.changedAt = json.optString("changedAt", null);
		}
if (json.has("conversationWithCarIds") && !json.isNull("conversationWithCarIds")) {
			JSONArray arr = json.optJSONArray("conversationWithCarIds");
			for (int i = 0; i < arr.length(); i++) {
				// JSON null entries are kept as null elements, so [5, null] yields 5 and null.
				this.conversationWithCarIds.add(arr.isNull(i) ? null : arr.optInt(i));
			}
		}
if (json.has("messageIds") && !json.isNull("messageIds")) {
			JSONArray arr = json.optJSONArray("messageIds");
			for (int i = 0; i < arr.length(); i++) {
				// Here a null or non-numeric entry becomes 0 through optInt. In both loops items
				// are appended to whatever the list already holds.
				this.messageIds.add(arr.optInt(i));
			}
		}
if (json.has("status") && !json.isNull("status")) {
			this.status = json.optString("status", null);
		}
this.userId = json.isNull("userId") ? null : json.optInt("userId");
	}
}
