package pion.tech.translate.framework.presentation.library;

/**
 * Hilt's component implements this to fill the fragment's injected members.
 */
public interface LibraryFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link LibraryFragment}.
   */
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
