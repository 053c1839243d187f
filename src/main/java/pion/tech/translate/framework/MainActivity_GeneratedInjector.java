/*
 * Declares the one method through which an injector fills MainActivity's members.
 */
package pion.tech.translate.framework;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
