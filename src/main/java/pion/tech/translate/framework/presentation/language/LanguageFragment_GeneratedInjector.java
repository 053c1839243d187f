/*
 * Declares one method that injects dependencies into a given LanguageFragment instance.
 */
package pion.tech.translate.framework.presentation.language;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
