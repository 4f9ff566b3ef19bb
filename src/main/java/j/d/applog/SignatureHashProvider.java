/*
 * Adds "sig_hash": HashUtils.hash of the first signing certificate of the app's own package, read
 * with GET_SIGNATURES. It always returns true.
 */
package j.d.applog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHashProvider extends InfoProvider {
    public final Context context;

    public SignatureHashProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fillInfo(JSONObject var) throws JSONException {

        final PackageManager pm = context.getPackageManager();

        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure info stays null, so nothing is written below.
            DebugLog.error("U SHALL NOT PASS!", e);
        }

        String sig = null;
        // A missing, empty or null first signature leaves sig null, and the field is then omitted.
        if (null != info && null != info.signatures && info.signatures.length > 0 && null != info.signatures[0]) {
            sig = HashUtils.hash(info.signatures[0].toByteArray());
        }

        if (sig != null) {
            var.put("sig_hash", sig);
        }
        return true;
    }

}
