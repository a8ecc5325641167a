// Stand-in for the app store's billing service (the store is a host that is not rebuilt here): it
// gives no prices and answers every purchase unpaid; only a test's own call to
// answerNextPurchasePaid() makes the next purchase answer paid. Answers come on the main thread,
// after the call has returned, as the store's would.
package billing;

import android.os.Handler;
import android.os.Looper;

public class StoreBilling {

    public interface PriceListener {
        void onPrice(String productId, String price);
    }

    public interface PurchaseListener {
        void onPurchase(String productId, boolean paid);
    }

    private static boolean nextPurchasePaid = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * For tests only: the next purchase is answered paid, the ones after it unpaid again.
     */
    public static void answerNextPurchasePaid() {
        nextPurchasePaid = true;
    }

    /**
     * The store has no price for any product here, so the answer is null.
     */
    public void queryPrice(final String productId, final PriceListener listener) {
        handler.post(() -> listener.onPrice(productId, null));
    }

    public void purchase(final String productId, final PurchaseListener listener) {
        final boolean paid = nextPurchasePaid;
        nextPurchasePaid = false;
        handler.post(() -> listener.onPurchase(productId, paid));
    }
}
