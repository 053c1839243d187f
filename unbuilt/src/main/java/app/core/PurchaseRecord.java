/*
 * Copies the order id and purchase token from a LanguageViewModel into final fields. Only the
 * token has a getter.
 */
package app.core;

public final class PurchaseRecord {
    public final String orderId;
    public final String purchaseToken;

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public PurchaseRecord(LanguageViewModel languageViewModel) {
        this.orderId = languageViewModel.orderId;
        this.purchaseToken = languageViewModel.purchaseToken;
    }
}
