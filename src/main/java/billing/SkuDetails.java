/*
 * Holds one in-app product's details, parsed from its JSON string. The constructor throws
 * JSONException if the string is not a JSON object. Missing fields become empty strings through
 * optString, and toString returns the raw JSON.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
	String sku;
	String json;
	String productId;
	String type;
	String price;
	String title;
	String description;
	
	public SkuDetails(String sku, String json) throws JSONException {
		this.sku = sku;
		this.json = json;
		JSONObject jo = new JSONObject(json);
		productId = jo.optString("productId");
        type = jo.optString("type");
        price = jo.optString("price");
        title = jo.optString("title");
        description = jo.optString("description");
	}

	public String getProductId() {
		return productId;
	}

	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}
}
