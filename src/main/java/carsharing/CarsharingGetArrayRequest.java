/*
 * Describes socket request 2676, which carries an optional search string and two optional Boolean
 * flags. toJson adds the type code and these three fields to the JSON built by SocketRequest, and
 * parseResponse wraps the server's reply in a CarBaseGetArrayResponse stored in response.
 */
package carsharing;

import api.RequestCallback;
import network.SocketRequest;
import responses.CarBaseGetArrayResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CarsharingGetArrayRequest extends SocketRequest {

	public Boolean withCars = null;

	public String search = null;

	public Boolean withObject = null;

	public CarsharingGetArrayRequest() {
		super();
		
this.type = 2676;
this.typeName = "Carsharing\\CarBase__GetArray";
	}

	@Override
	public void parseResponse(JSONObject json) throws Exception {
		this.response = new CarBaseGetArrayResponse(json);
	}

	@Override
	public void setCallback(RequestCallback callback) {
		this.callback = (RequestCallback)callback;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = super.toJson();

		try {
			json.put("_t", type);

			// org.json drops a key whose value is null, so any of these fields left unset is
			// absent from the message rather than sent as null.
			json.put("search", this.search);
			json.put("withCars", this.withCars);
			json.put("withObject", this.withObject);
		} catch (JSONException e) {
			throw rethrow(e);
		}

		return json;
	}

	// Rethrows a checked exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
