/*
 * Cancels a runnable posted through a host's handler by passing the same Runnable instance to
 * removeCallbacks when d() is called.
 */
package app.coroutines;

import P7.U_2;

public final class CallbackDisposable implements U_2 {
    public final HostLayout owner;
    public final Runnable callback;

    public CallbackDisposable(HostLayout owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void d() {
        owner.handler.removeCallbacks(callback);
    }
}
