/*
 * Declares the one method through which a SettingFragment receives its injected dependencies.
 */
package pion.tech.translate.framework.presentation.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
