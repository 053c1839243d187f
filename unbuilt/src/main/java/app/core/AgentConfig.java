/*
 * Adapts ad events through AdCallback, with `kind` recording which constructor built the object.
 * Close, dismiss and failure each dismiss and clear the shared ContextUtils dialog. If
 * ContextUtils holds a pending load, they pass its space id, activity and ad list to
 * AdsLoader.loadSpaces. Close and dismiss also mark the placement shown in AdGate. Dismiss
 * additionally sets AdsLoader.canLoad to true first.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import java.util.List;

import ads.loader.AdsLoader;
import gate.AdGate;
import callback.AdCallback;
import text.AdLogger;
import ui.ContextUtils;
import loading.PendingLoad;

public final class AgentConfig implements AdCallback {
    /**
     * The builder constructor sets 0, the pending-load constructor 1 and the no-argument
     * constructor 4; any other value comes from the caller. Only 3 affects formatting.
     */
    public final int kind;
    public String placement;

    public AgentConfig(QueryParamsBuilder queryParamsBuilder) {
        this.kind = 0;
        this.placement = queryParamsBuilder.label;
    }

    public AgentConfig() {
        // Leaves placement null, so close and dismiss pass null to AdGate.markShown.
        this.kind = 4;
    }

    public AgentConfig(PendingLoad request) {
        this.kind = 1;
        this.placement = "afterinterstitial";
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public void onAdClose() {
        AdGate.markShown(this.placement);
        Dialog dialog = ContextUtils.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the shared field lets later callbacks' null checks skip the dismissal.
        ContextUtils.dialog = null;
        PendingLoad pending = ContextUtils.pending;
        if (pending != null) {
            Activity activity = (Activity) pending.activity;
            String str = (String) pending.spaceId;
            List list = (List) pending.adList;
            AdsLoader.loadSpaces(str, activity, list);
        }
    }

    @Override
    public void onAdDismissed() {
        // This runs before loadSpaces, so the flag is already true during that call.
        AdsLoader.canLoad = true;
        Dialog dialog = ContextUtils.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ContextUtils.dialog = null;
        PendingLoad pending = ContextUtils.pending;
        if (pending != null) {
            String str = (String) pending.spaceId;
            List list = (List) pending.adList;
            AdsLoader.loadSpaces(str, (Activity) pending.activity, list);
        }
        // Unlike onAdClose, marking happens after the reload rather than before the dialog is
        // dismissed.
        AdGate.markShown(this.placement);
    }

    @Override
    public void onAdFailed(String str) {
        Dialog dialog = ContextUtils.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ContextUtils.dialog = null;
        PendingLoad pending = ContextUtils.pending;
        if (pending != null) {
            Activity activity = (Activity) pending.activity;
            String spaceId = (String) pending.spaceId;
            List list = (List) pending.adList;
            AdsLoader.loadSpaces(spaceId, activity, list);
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdShow() {
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        android.support.v4.media.session.b_2.n(bundle);
    }

    @Override
    public final String toString() {
        // Example: new AgentConfig("x", 3) prints "<x>". Every other kind falls back to Object's
        // default.
        switch (this.kind) {
            case 3:
                StringBuilder sb = new StringBuilder("<");
                String str = this.placement;
                sb.append(str);
                sb.append('>');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public AgentConfig(String placement, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.placement = placement;
                return;
            default:
                // Kinds other than 3 store AdLogger.format("UnityScar", placement) instead of the
                // raw text.
                this.placement = AdLogger.format("UnityScar", placement);
                return;
        }
    }
}
