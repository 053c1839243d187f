/*
 * Ties a ComponentModule to its ScopedProviders and builds ComponentFactory instances from them.
 * Each buildComponent call makes a new set of 17 string keys, all mapped to Boolean.TRUE, and a
 * new CameraController over the same module and scope holder. It returns both in a new factory.
 */
package wiring;

import activity.ActivityInjector;
import camera.CameraController;
import component.ComponentFactory;
import i4.J_2;

public final class ComponentRegistry implements m7.a_2, n7.g_2, p7.a_2, ActivityInjector {
    public final ComponentModule module;
    public final ComponentRegistry self = this;
    public final ScopedProviders scopeHolder;

    public ComponentRegistry(ComponentModule componentModule, ScopedProviders scopedProviders) {
        this.module = componentModule;
        this.scopeHolder = scopedProviders;
    }

    public final ComponentFactory buildComponent() {
        // 17 matches the number of keys added below.
        r8.d_2.b(17, "expectedSize");
        A1.g_2 builder = new A1.g_2(17);
        Boolean bool = Boolean.TRUE;
        builder.g("T8.n", bool);
        builder.g("U8.s", bool);
        builder.g("V8.m", bool);
        builder.g("W8.y", bool);
        builder.g("Y8.k", bool);
        builder.g("a9.i", bool);
        builder.g("d9.d", bool);
        builder.g("g9.j", bool);
        builder.g("h9.e", bool);
        builder.g("i9.f", bool);
        builder.g("k9.h", bool);
        builder.g("p9.e", bool);
        builder.g("q9.d", bool);
        builder.g("t9.n", bool);
        builder.g("u9.e", bool);
        builder.g("w9.h", bool);
        builder.g("x9.w", bool);
        // builder.c() turns the added entries into J_2, which q7.b_2 then wraps.
        J_2 keys = builder.c();
        q7.b_2 keyMap = new q7.b_2(keys);
        // The controller gets this registry's own module and scope holder, so everything built
        // from it shares them.
        CameraController cameraController = new CameraController(13, this.module, this.scopeHolder);
        return new ComponentFactory(5, keyMap, cameraController);
    }
}
