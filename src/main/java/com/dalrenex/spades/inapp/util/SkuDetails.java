/*
 * Parses one product listing's JSON text into fields and keeps the raw text for toString. Missing
 * keys become empty strings because optString is used. Text that is not a JSON object makes the
 * constructor throw JSONException. The one-argument constructor fixes the item type to "inapp".
 */
package com.dalrenex.spades.inapp.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {
	String itemType;
	String sku;
	String type;
	String price;
	String title;
	String description;
	String json;

	public SkuDetails(String jsonSkuDetails) throws JSONException {
		this("inapp", jsonSkuDetails);
	}
	public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
		this.itemType = itemType;
		json = jsonSkuDetails;
		JSONObject o = new JSONObject(json);
		sku = o.optString("productId");
		type = o.optString("type");
		price = o.optString("price");
		title = o.optString("title");
		description = o.optString("description");
	}

	public String getSku() { return sku; }
	public String getType() { return type; }
	public String getPrice() { return price; }
	public String getTitle() { return title; }
	public String getDescription() { return description; }

	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}
}
