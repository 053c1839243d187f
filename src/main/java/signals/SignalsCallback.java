/*
 * Receives one of two outcomes, each as a String: a success result or a failure message.
 */
package signals;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
