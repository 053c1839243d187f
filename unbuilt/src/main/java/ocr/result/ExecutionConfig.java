package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zblo;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbny;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ExecutionConfig extends zbuk implements zbvy {
    private static final ExecutionConfig DEFAULT_INSTANCE;
    private int bitField0;
    private zbny delegateConfig;
    private zblo threadConfig;
    private byte memoizedIsInitialized;
    private boolean useGpu;
    private String modelDir;

    static {
        ExecutionConfig executionConfig = new ExecutionConfig();
        DEFAULT_INSTANCE = executionConfig;
        zbuk.zbD(ExecutionConfig.class, executionConfig);
    }

    public ExecutionConfig() {
        String str = "";
        // The value 2 means not yet decided; zbb returns this byte for operation 1 until the
        // default branch stores 0 or 1.
        this.memoizedIsInitialized = (byte) 2;
        this.modelDir = str;
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ExecutionConfig();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for operation 2 and any unmatched code; a null arg0 records 0, anything
                // else records 1, and the call returns null.
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
