/*
 * Reads a pricing entry from a JSON object and keeps only its currency code and formatted price as
 * final fields.
 */
package app.core;

import org.json.JSONObject;

public final class SkuDetails {
    public final String priceCurrencyCode;
    public final String formattedPrice;

    public SkuDetails(JSONObject jSONObject) {
        jSONObject.optString("billingPeriod");
        // A missing key gives an empty string, not null or an exception.
        this.priceCurrencyCode = jSONObject.optString("priceCurrencyCode");
        this.formattedPrice = jSONObject.optString("formattedPrice");
        jSONObject.optLong("priceAmountMicros");
        jSONObject.optInt("recurrenceMode");
        jSONObject.optInt("billingCycleCount");
    }
}
