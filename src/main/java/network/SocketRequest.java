package network;

import api.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request sent over the socket as JSON; subclasses set type and typeName and add their keys.
 */
public abstract class SocketRequest {

	public int type;

	public String typeName;

	/** -1 when none was given. */
	public int requestId = -1;

	public Object response;

	public RequestCallback callback;

	public void parseResponse(JSONObject json) throws Exception {
	}

	public void setCallback(RequestCallback callback) {
		this.callback = callback;
	}

	/** The base keys: _t and requestId. */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("_t", type);
			json.put("requestId", requestId);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}
}
