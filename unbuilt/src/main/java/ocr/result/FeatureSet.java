package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaeb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class FeatureSet extends zbuk implements zbvy {
    private static final FeatureSet DEFAULT_INSTANCE;
    private int bitField0;
    private zbut features;
    private byte memoizedIsInitialized;
    private Object payload;

    static {
        FeatureSet featureSet = new FeatureSet();
        DEFAULT_INSTANCE = featureSet;
        zbuk.zbD(FeatureSet.class, featureSet);
    }

    public FeatureSet() {
        this.bitField0 = 0;
        this.memoizedIsInitialized = (byte) 2;
        // Every instance, the default one included, gets its features value from zbuk.zby() at
        // construction.
        this.features = zbuk.zby();
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", "", zbaeb.class};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FeatureSet();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // For operation 2 or any unmatched code, a null arg0 stores 0 and anything else
                // stores 1.
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
