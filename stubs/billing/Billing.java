// Stand-in for the app store's in-app billing service, which can't be had here. Every purchase
// answers unpaid (not made); only a test's own call to setPaid makes the next purchase of that
// product paid.
package billing;

import java.util.HashSet;
import java.util.Set;

public final class Billing {
    private static final Set<String> paid = new HashSet<>();

    private Billing() {
    }

    /** For a test only: the next purchase of product answers paid. */
    public static synchronized void setPaid(String product) {
        paid.add(product);
    }

    /** Asks to buy product; true only when it was paid. */
    public static synchronized boolean purchase(String product) {
        return paid.remove(product);
    }
}
