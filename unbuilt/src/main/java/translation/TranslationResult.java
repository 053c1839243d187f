package translation;

import app.ui2.BaseViewModel;

/**
 * View model with no members of its own beyond BaseViewModel.
 */
public final class TranslationResult extends BaseViewModel {
}
