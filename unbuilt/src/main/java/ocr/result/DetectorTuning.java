package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DetectorTuning extends zbuk implements zbvy {
    private static final DetectorTuning DEFAULT_INSTANCE;
    private float confidenceFloor;
    private int bitField0;
    private float iouThreshold;
    private int maxIterations;
    private int maxLines;
    private float minTextHeight;
    private float nmsThreshold;
    private int levelCount;
    private boolean useAngleCorrection;
    private boolean useDeskew;

    static {
        DetectorTuning detectorTuning = new DetectorTuning();
        DEFAULT_INSTANCE = detectorTuning;
        zbuk.zbD(DetectorTuning.class, detectorTuning);
    }

    /**
     * Defaults are maxLines -1, nmsThreshold 0.3, iouThreshold 0.5, confidenceFloor 0.85,
     * maxIterations 5, levelCount 1, and both booleans true. minTextHeight and bitField0 stay 0.
     * The static block also runs this constructor, so DEFAULT_INSTANCE carries these same values.
     */
    public DetectorTuning() {
        int i = 5;
        int i2 = 1;
        float f = 0.85f;
        float f2 = 0.3f;
        float f3 = 0.5f;
        this.maxLines = -1;
        this.nmsThreshold = f2;
        this.maxIterations = i;
        this.iouThreshold = f3;
        this.levelCount = i2;
        this.useAngleCorrection = true;
        this.confidenceFloor = f;
        this.useDeskew = true;
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", EnumVerifiers.DETECTOR_TUNING, "", "", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DetectorTuning();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
