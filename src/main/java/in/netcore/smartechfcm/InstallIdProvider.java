/*
 * Supplies one identifier per install through a single shared instance. The identifier is a random
 * UUID, created the first time it is asked for and saved to NetcorePrefs; later calls reuse the
 * in-memory copy.
 */
package in.netcore.smartechfcm;

import android.content.Context;

import in.netcore.smartechfcm.utils.NetcorePrefs;

import java.util.UUID;

public class InstallIdProvider {

    private static final InstallIdProvider INSTANCE = new InstallIdProvider();
    private String installId = null;

    private InstallIdProvider() {
        // Singleton; use getInstance()
    }

    public static InstallIdProvider getInstance() {
        return INSTANCE;
    }

    public String getInstallId(Context context) {
        return resolveInstallId(context);
    }

    private String resolveInstallId(Context context) {
        // Lookup order is memory, then stored prefs, then a newly generated UUID. The new UUID is
        // persisted, so the same value returns after a process restart.
        if(installId == null) {
            installId = NetcorePrefs.getInstance(context).getInstallId();
            if(installId == null) {
                installId = generateUuid();
                NetcorePrefs.getInstance(context).setInstallId(installId);
            }
        }
        return installId;
    }

    private String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
