/*
 * Declares the one method through which a TextTranslateFragment receives its injected
 * dependencies.
 */
package pion.tech.translate.framework.presentation.textTranslate;

public interface TextTranslateFragment_GeneratedInjector {
  void injectTextTranslateFragment(TextTranslateFragment textTranslateFragment);
}
