/*
 * Declares the one method through which an injector fills CameraFragment's members.
 */
package pion.tech.translate.framework.presentation.camera;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
