/*
 * Base class for messaging socket events. It sets the default type 1346 and parses the badge,
 * channel, conversation, medium and alert fields shared by every subclass. When isSocketEvent is
 * true, parse first passes the object to SocketEvent's parse and skips its own _t check.
 */
package socket.events;

import org.json.JSONObject;

import socket.SocketEvent;

public abstract class MessagingEvent extends SocketEvent {

	public Integer badgeTotal = null;

	public String badgeTotalFormatted = null;

	public Integer channelId = null;

	public Integer conversationId = null;

	public String medium = null;

	public Boolean showAlert = null;

	public boolean isSocketEvent = false;

	public MessagingEvent() {
		super();
		

type = 1346;
typeName = "Socket\\Event\\Messaging__Base";
	}

	@Override
	public void parse(JSONObject json) throws Exception {
		if (json == null) {
			return;
		}

		
		if (true == isSocketEvent) {
			nestedParse = isSocketEvent;
			super.parse(json);
		}
		

		if (!isSocketEvent && json.has("_t")) {
			if (json.optInt("_t") != type) {
				throw new Exception("Undefined type " + type + "; Check your API SDK version!!!");
			}
		}
// badgeTotal and conversationId fall back to 0 when missing. channelId and showAlert become null
// for a missing key or JSON null.
this.badgeTotal = json.optInt("badgeTotal");
		if (json.has("badgeTotalFormatted") && !json.isNull("badgeTotalFormatted")) {
			this.badgeTotalFormatted = json.optString("badgeTotalFormatted", null);
		}
		this.channelId = json.isNull("channelId") ? null : json.optInt("channelId");
		this.conversationId = json.optInt("conversationId");
		if (json.has("medium") && !json.isNull("medium")) {
			this.medium = json.optString("medium", null);
		}
		this.showAlert = json.isNull("showAlert") ? null : json.optBoolean("showAlert");
	}
}
