/*
 * Holds the ComponentRegistry it was built from and implements many injector interfaces through
 * this one object, without adding any other state.
 */
package wiring;

import T8.CameraEntryPoint;
import W8.HiltFragmentInjector;
import app.imageselected.ImageSelectedComponent;
import language.callbacks.LanguageComponent;
import textTranslate.LanguageViewModel;

public final class ComponentImpl implements m7.b_2, p7.a_2, CameraEntryPoint, V8.ScreenInjector, HiltFragmentInjector,
        Y8.ScreenInjector, app.history.ScreenInjector, d9.ScreenInjector, feature.ScreenInjector, ImageSelectedComponent,
        LanguageComponent, i9.ScreenInjector, k9.ScreenInjector, translation.ScreenInjector, q9.ScreenInjector,
        app.prediction.handlers.ScreenInjector, ui.settings.ScreenInjector, dalvenia.ScreenInjector, LanguageViewModel {
    /**
     * This registry is set once in the constructor and never replaced.
     */
    public final ComponentRegistry module;

    public ComponentImpl(ComponentRegistry componentRegistry) {
        this.module = componentRegistry;
    }
}
