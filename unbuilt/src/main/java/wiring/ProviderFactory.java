/*
 * A provider whose get() builds a new m7.g_2 on every call and keeps nothing.
 */
package wiring;

public final class ProviderFactory implements q7.c_2 {
    @Override
    public final Object get() {
        return new m7.g_2();
    }
}
