// Stand-in for the Crisp chat SDK (im.crisp.client), which no registry serves: it only keeps the
// website id the app configures. Live chat itself is Crisp's service and is not rebuilt here.
package im.crisp.client;

import android.content.Context;

public final class Crisp {
    private static String websiteId;

    private Crisp() {
    }

    public static void configure(Context context, String websiteId) {
        Crisp.websiteId = websiteId;
    }

    public static String getWebsiteId() {
        return websiteId;
    }
}
