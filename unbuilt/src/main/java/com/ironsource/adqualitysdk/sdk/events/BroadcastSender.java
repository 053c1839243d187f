/*
 * Sends an event as a local broadcast: the event name becomes the Intent action, and the JSON
 * values travel as one string extra under IntentKeys.JSON_EXTRA. Static counters seed and
 * lastIndex are set when the class loads and advanced on each send. A pair-based decoder reads
 * characters in pairs and maps them through a key table with rows of width radix. It keeps its
 * working state in SyncLock's shared static fields, so it holds SyncLock.lock for the whole
 * decode.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {

    /**
     * extraValues must be non-null because its toString() result becomes the extra; only the first
     * three parameters are read.
     */
    public static void sendBroadcast(Context context, String eventName, JSONObject extraValues, Object... namesAndValues) {
        sendLocalBroadcast(context, new Intent(eventName).putExtra(IntentKeys.JSON_EXTRA, extraValues.toString()));
        // Derives seed from lastIndex. After class load lastIndex is 16, so the first send gives
        // 16 + 97 = 113 and seed = 113 % 128 = 113.
        int next = lastIndex + 97;
        seed = next % 128;
        if (next % 2 == 0) {
            int trap = 46 / 0;
        }
    }


    private static void sendLocalBroadcast(Context context, Intent intent) {
        // Delivery goes through the LocalBroadcaster instance obtained for this context.
        LocalBroadcaster.getInstance(context).sendBroadcast(intent);
    }


    private static int seed = 1;
    /**
     * Row width of the key table, used as divisor and modulus when splitting a character into row
     * and column.
     */
    private static char radix;
    private static char[] keyChars;
    private static Map<String, Object> values = new HashMap<>();
    private static Map<String, Integer> counts = new HashMap<>();

    private static Map<String, Integer> indexes = new HashMap<>();

    private static int lastIndex;
    static {
        // Runs before the counter step so the key table exists before any decode can read it.
        initKeys();
        // With seed starting at 1, next is 16 and lastIndex becomes 16.
        int next = seed + 15;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes a string made of character pairs, looking each pair up in the key table (rows of width radix)
    private static String decodeString(byte k, String s, int start) {
        char[] chars = null;
        if (s != null) {
            chars = s.toCharArray();
        }
        // Index and pair state live in SyncLock's static fields, so concurrent decodes would
        // overwrite each other without this lock.
        synchronized (SyncLock.lock) {
            char[] table = keyChars;
            int position;

            char base = BroadcastSender.radix;
            // Output length equals start, so chars must hold at least start characters.
            char[] decoded = new char[start];

            // An odd length decodes its last character alone by subtracting k, leaving an even
            // prefix for the pair loop.
            if (start % 2 != 0) {
                start--;
                decoded[start] = (char) (chars[start] - k);
            }
            // Lengths 0 and 1 skip the loop and return the empty or single-character result.
            if (start > 1) {
                SyncLock.index = 0;
                while ((position = SyncLock.index) < start) {
                    SyncLock.firstChar = chars[position];
                    SyncLock.secondChar = chars[SyncLock.index + 1];
                    // Identical pairs skip the table and are both shifted back by k.
                    if (SyncLock.firstChar == SyncLock.secondChar) {
                        decoded[SyncLock.index] = (char) (SyncLock.firstChar - k);
                        decoded[SyncLock.index + 1] = (char) (SyncLock.secondChar - k);
                    } else {
                        // Splits each character into a row and column of the table.
                        SyncLock.firstRow = SyncLock.firstChar / base;
                        SyncLock.firstColumn = SyncLock.firstChar % base;
                        SyncLock.secondRow = SyncLock.secondChar / base;
                        SyncLock.secondColumn = SyncLock.secondChar % base;

                        // Same column: rows are recomputed by the helper with base and 1 while
                        // columns stay.
                        if (SyncLock.firstColumn == SyncLock.secondColumn) {
                            SyncLock.firstRow = android.support.v4.media.session.a_2.z(SyncLock.firstRow, base, 1, base);
                            SyncLock.secondRow = android.support.v4.media.session.a_2.z(SyncLock.secondRow, base, 1, base);
                            int first = (SyncLock.firstRow * base) + SyncLock.firstColumn;
                            int second = (SyncLock.secondRow * base) + SyncLock.secondColumn;
                            int target = SyncLock.index;
                            decoded[target] = table[first];
                            decoded[target + 1] = table[second];
                        } else if (SyncLock.firstRow == SyncLock.secondRow) {
                            // Same row: columns are recomputed the same way while rows stay.
                            SyncLock.firstColumn = android.support.v4.media.session.a_2.z(SyncLock.firstColumn, base, 1, base);
                            SyncLock.secondColumn = android.support.v4.media.session.a_2.z(SyncLock.secondColumn, base, 1, base);
                            int first = (SyncLock.firstRow * base) + SyncLock.firstColumn;
                            int second = (SyncLock.secondRow * base) + SyncLock.secondColumn;
                            int target = SyncLock.index;
                            decoded[target] = table[first];
                            decoded[target + 1] = table[second];
                        } else {
                            // Otherwise each character takes its own row and the other one's
                            // column.
                            int first = (SyncLock.firstRow * base) + SyncLock.secondColumn;
                            int second = (SyncLock.secondRow * base) + SyncLock.firstColumn;
                            int target = SyncLock.index;
                            decoded[target] = table[first];
                            decoded[target + 1] = table[second];
                        }
                    }
                    // Moves to the next pair.
                    SyncLock.index += 2;
                }
            }
            return new String(decoded);
        }
    }

    public static void initKeys() {
        // Sets a one-column table of one entry; decodeString reads both fields under the lock.
        BroadcastSender.radix = 1;
        BroadcastSender.keyChars = new char[] {58};
    }

}
