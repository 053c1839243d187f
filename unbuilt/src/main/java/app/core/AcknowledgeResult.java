/*
 * Holds a billing response code and debug message, and prints them as one line. newBuilder returns
 * a builder whose debug message starts out empty.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzb;

public final class AcknowledgeResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Response Code: ");
        sb.append(zzb.zzh(this.responseCode));
        sb.append(", Debug Message: ");
        sb.append(this.debugMessage);
        return sb.toString();
    }

    public static AcknowledgeResultBuilder newBuilder() {
        AcknowledgeResultBuilder acknowledgeResultBuilder = new AcknowledgeResultBuilder();
        // The builder's message starts as an empty string rather than null.
        acknowledgeResultBuilder.debugMessage = "";
        return acknowledgeResultBuilder;
    }
}
