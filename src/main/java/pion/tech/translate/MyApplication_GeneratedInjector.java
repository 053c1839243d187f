/*
 * Declares the one method a component implements to inject MyApplication.
 */
package pion.tech.translate;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
