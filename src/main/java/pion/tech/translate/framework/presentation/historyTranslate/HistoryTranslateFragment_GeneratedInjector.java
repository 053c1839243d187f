/*
 * Interface through which Hilt injects dependencies into a HistoryTranslateFragment.
 */
package pion.tech.translate.framework.presentation.historyTranslate;

public interface HistoryTranslateFragment_GeneratedInjector {
  void injectHistoryTranslateFragment(HistoryTranslateFragment historyTranslateFragment);
}
