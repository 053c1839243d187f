package pion.tech.translate.framework.presentation.zenvoTec;

/**
 * Hilt calls this to inject fields into ZenvoTecFragment.
 */
public interface ZenvoTecFragment_GeneratedInjector {
  void injectZenvoTecFragment(ZenvoTecFragment zenvoTecFragment);
}
