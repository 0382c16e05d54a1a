package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Google Play reports it: its JSON and the signature over that JSON.
 */
public class Purchase {
	String json;
	String signature;
	String sku;
	String token;
	String developerPayload;

	public Purchase(String json, String signature) throws JSONException {
		this.json = json;
		this.signature = signature;
		// Only JSON that fails to parse throws; a missing field leaves that value empty rather
		// than failing.
		JSONObject jo = new JSONObject(json);
		sku = jo.optString("productId");
		token = jo.optString("purchaseToken");
		developerPayload = jo.optString("developerPayload");
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getToken() {
		return token;
	}
}
