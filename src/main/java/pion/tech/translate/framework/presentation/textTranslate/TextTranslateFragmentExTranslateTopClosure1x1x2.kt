/*
 * No-argument callback with an empty body, so invoking it does nothing.
 */
package pion.tech.translate.framework.presentation.textTranslate

internal object TextTranslateFragmentExTranslateTopClosure1x1x2 : Function0<Unit> {
    override fun invoke() {
    }
}
