/*
 * Collects the objects of the reply's items array in order; a missing items key leaves the list
 * empty.
 */
package responses;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply to CarsharingGetArrayRequest: the car bases the server lists.
 */
public class CarBaseGetArrayResponse {

	public List<JSONObject> items = new ArrayList<JSONObject>();

	public CarBaseGetArrayResponse(JSONObject json) {
		JSONArray arr = json.optJSONArray("items");
		for (int i = 0; arr != null && i < arr.length(); i++) {
			// An entry that is not a JSON object is added as null.
			items.add(arr.optJSONObject(i));
		}
	}
}
