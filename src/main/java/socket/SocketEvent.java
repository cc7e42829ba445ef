package socket;

import org.json.JSONObject;

/**
 * Base of the events the server pushes over the socket; subclasses set type and typeName.
 */
public abstract class SocketEvent {

	public int type;

	public String typeName;

	/** Set by a subclass that parses these fields as part of its own parse; skips the _t check. */
	public boolean nestedParse = false;

	public void parse(JSONObject json) throws Exception {
		if (json == null) {
			return;
		}
		if (!nestedParse && json.has("_t") && json.optInt("_t") != type) {
			throw new Exception("Undefined type " + type + "; Check your API SDK version!!!");
		}
	}
}
