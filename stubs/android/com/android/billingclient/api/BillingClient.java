// Stand-in for Google Play Billing's BillingClient in the 5.x/6.x API the plan screen calls (not served here).
// Play is not reachable, so it answers unpaid: setup finishes with BILLING_UNAVAILABLE, no products, no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

/**
 * Every call answers BILLING_UNAVAILABLE at once, on the calling thread, whatever it is given.
 * Play's client connects to the Play Store and answers setup and product queries asynchronously.
 */
public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    private static final BillingResult UNAVAILABLE =
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build();

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        /**
         * Builds without checks. Play's builder throws IllegalArgumentException when no listener
         * was set or enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(UNAVAILABLE);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(UNAVAILABLE, Collections.emptyList());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return UNAVAILABLE;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(UNAVAILABLE);
    }
}
