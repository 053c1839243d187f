package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TimestampedCounters extends zbuk implements zbvy {
    private static final TimestampedCounters DEFAULT_INSTANCE;
    private int bitField0;
    private zbut counters = zbuk.zby();
    private long startTimeMicros;

    static {
        TimestampedCounters timestampedCounters = new TimestampedCounters();
        // DEFAULT_INSTANCE is assigned before zbuk.zbD registers it, so case 5 and the registered
        // object are the same instance.
        DEFAULT_INSTANCE = timestampedCounters;
        zbuk.zbD(TimestampedCounters.class, timestampedCounters);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TimestampedCounters();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
