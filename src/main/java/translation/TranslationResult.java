/*
 * Declares a final subclass of BaseViewModel that has no members.
 */
package translation;

import pion.tech.translate.framework.presentation.common.BaseViewModel;

public final class TranslationResult extends BaseViewModel {
}
