/*
 * A singleton TimeSource whose now() wraps the long from i_2.b() in a new j mark on every call.
 */
package timing;

import O7.i_2;
import O7.j;
import org.jetbrains.annotations.NotNull;

public final class SystemTimeSource implements TimeSource {
    @NotNull
    public static final SystemTimeSource INSTANCE;

    static {
        // INSTANCE is created in the static initializer, so it is set once when the class loads.
        SystemTimeSource systemTimeSource = new SystemTimeSource();
        INSTANCE = systemTimeSource;
    }

    @Override
    public final ComparableTimeMark now() {
        i_2.a.getClass();
        long nanoTime = i_2.b();
        return new j(nanoTime);
    }

    @Override
    public final String toString() {
        i_2.a.getClass();
        return "TimeSource(System.nanoTime())";
    }
}
