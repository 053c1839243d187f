/*
 * Produces the current ComparableTimeMark; SystemTimeSource is the implementation shown here.
 */
package timing;

public interface TimeSource {
    ComparableTimeMark now();
}
