/*
 * Keeps the ComponentModule and one provider built from ProviderFactory, wrapped in q7.a_2 unless
 * it is already of that type.
 */
package wiring;

public final class ScopedProviders implements n7.a_2, n7.e_2, p7.a_2 {
    public final ComponentModule module;
    public final ScopedProviders self = this;
    public final q7.c_2 provider;

    public ScopedProviders(ComponentModule componentModule) {
        this.module = componentModule;
        q7.c_2 source = new ProviderFactory();
        // The instanceof check avoids double wrapping; a wrapper gets the source in a and q7.a_2.c
        // in b.
        if (!(source instanceof q7.a_2)) {
            q7.a_2 wrapper = new q7.a_2();
            wrapper.b = q7.a_2.c;
            wrapper.a = source;
            source = wrapper;
        }
        this.provider = source;
    }
}
