/*
 * A Kotlin TimeMark that can be ordered and can report the elapsed time from another mark as a
 * long.
 */
package timing;

import kotlin.time.TimeMark;

public interface ComparableTimeMark extends TimeMark, Comparable {
    long elapsedSince(ComparableTimeMark comparableTimeMark);
}
