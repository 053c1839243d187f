/*
 * Wraps FragmentSplashBinding.inflate as a three-argument function object, so code that expects a
 * Function3 can create the splash screen's view binding. The shared INSTANCE carries the owner
 * class, the method name and the JVM signature that FunctionReferenceImpl reports for reflection.
 */
package dalvenia

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import co.valretra.alllanguages.databinding.FragmentSplashBinding

class FragmentSplashBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(
        arity,
        owner,
        name,
        signature,
        flags
    ), Function3<Any?, Any?, Any?, Any?> {
    companion object {
        val INSTANCE: FragmentSplashBindingInflater = FragmentSplashBindingInflater(
            3, FragmentSplashBinding::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lco/valretra/alllanguages/databinding/FragmentSplashBinding;",
            0
        )
    }

    /**
     * Casts the arguments to an inflater, a nullable parent and an attach flag. A wrong type, or a
     * null third argument, throws ClassCastException or NullPointerException before inflate runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return FragmentSplashBinding.inflate(
            p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean
        )
    }
}
