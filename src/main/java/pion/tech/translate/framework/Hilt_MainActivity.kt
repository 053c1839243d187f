package pion.tech.translate.framework

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import pion.tech.translate.AppComponentImpl
import pion.tech.translate.MyApplication

/**
 * Written by hand in place of Hilt's generated base (no annotation processor runs here): the
 * activity's view models, and those of its fragments, come from the application component.
 */
abstract class Hilt_MainActivity : AppCompatActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as MyApplication).generatedComponent() as AppComponentImpl).viewModelFactory
}
