/*
 * Declares the one method through which a PredictionFragment receives its injected dependencies.
 */
package pion.tech.translate.framework.presentation.prediction;

public interface PredictionFragment_GeneratedInjector {
  void injectPredictionFragment(PredictionFragment predictionFragment);
}
