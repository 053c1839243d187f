/*
 * Builds its g_2 superclass with the argument 0 and adds nothing else.
 */
package timing;

import O7.g_2;

public class MonotonicTimeSource extends g_2 {
    public MonotonicTimeSource() {
        super(0);
    }
}
