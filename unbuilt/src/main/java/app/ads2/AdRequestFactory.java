/*
 * Builds AdRequest objects that carry the configured request agent and an extras bundle registered
 * for AdMobAdapter, and adds an ad string when one is given.
 */
package app.ads2;

import app.core.AgentConfig;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    /**
     * Must be set before createBuilder runs, because its requestAgent is read there; a null value
     * throws NullPointerException.
     */
    public AgentConfig agentConfig;

    public final AdRequest buildRequest(String input) {
        // An empty input skips setAdString. A null input throws on isEmpty.
        if (input.isEmpty()) {
            return createBuilder().build();
        }
        return createBuilder().setAdString(input).build();
    }

    public final AdRequest.Builder createBuilder() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent(agentConfig.requestAgent);

        Bundle extrasBundle = new Bundle();
        extrasBundle.putString("query_info_type", "requester_type_5");
        return builder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
    }
}
