// Stand-in for anjlab android-inapp-billing-v3: there is no store, so nothing is purchased or subscribed and
// every purchase flow ends without a purchase (the handler's error path, "user cancelled").
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);
        void onPurchaseHistoryRestored();
        void onBillingError(int errorCode, Throwable error);
        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);
        void onSkuDetailsError(String error);
    }

    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    /** The products the store says this user owns: none. */
    private static final Set<String> owned = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IBillingHandler handler;

    /**
     * The context and license key go unused here, whereas the library connects to Google Play and
     * uses the key to verify purchase signatures.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /**
     * This only posts onBillingInitialized, whereas the library first binds to the Play billing
     * service.
     */
    public void initialize() {
        main.post(() -> { if (handler != null) handler.onBillingInitialized(); });
    }

    public boolean isPurchased(String productId) { return owned.contains(productId); }

    public boolean isSubscribed(String productId) { return owned.contains(productId); }

    public boolean purchase(Activity activity, String productId) { return cancelled(); }

    public boolean subscribe(Activity activity, String productId) { return cancelled(); }

    private boolean cancelled() {
        main.post(() -> { if (handler != null) handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null); });
        return true;
    }

    public void getPurchaseListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        main.post(() -> listener.onSkuDetailsError("No store"));
    }

    public void getSubscriptionsListingDetailsAsync(ArrayList<String> productIdList, ISkuDetailsResponseListener listener) {
        main.post(() -> listener.onSkuDetailsError("No store"));
    }

    public void release() { handler = null; }
}
