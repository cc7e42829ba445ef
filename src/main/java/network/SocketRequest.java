package network;

import api.RequestCallback;
import connection.SocketResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request sent over the socket as JSON; subclasses set type and typeName and add their keys.
 */
public abstract class SocketRequest {

	public int type;

	/** "Store__Operation", e.g. "Carsharing\\CarBase__GetArray". */
	public String typeName;

	/** -1 when none was given. */
	public int requestId = -1;

	public Object response;

	public RequestCallback callback;

	public SocketRequestListener listener;

	public SocketResponseHandler responseHandler;

	public JSONObject meta;

	public String getStore() {
		return typeName.split("__")[0];
	}

	public String getOperation() {
		return typeName.substring(typeName.indexOf("__") + 2);
	}

	public void parseResponse(JSONObject json) throws Exception {
	}

	public void setCallback(RequestCallback callback) {
		this.callback = callback;
	}

	public void setListener(SocketRequestListener listener) {
		this.listener = listener;
	}

	public void setResponseHandler(SocketResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	public void setMeta(JSONObject meta) {
		this.meta = meta;
	}

	/** The base keys: _t, requestId and meta when set. */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("_t", type);
			json.put("requestId", requestId);
			json.put("meta", meta);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}

	/** What goes over the socket: the store and operation the server routes on, and the request. */
	public JSONObject toPayload() {
		try {
			return new JSONObject().put("store", getStore()).put("operation", getOperation()).put("data", toJson());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
