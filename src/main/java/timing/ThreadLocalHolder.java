package timing;

public abstract class ThreadLocalHolder {
    /**
     * Always 0. It is set in the static block.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        // The thread locals are created here but not kept.
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int index = 0; index < 4; index++) {
            locals[index] = new ThreadLocal<>();
        }
    }
}
