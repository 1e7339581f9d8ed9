/*
 * Holds ad constants and a log helper gated by a flag.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class NewApiUtils {

    public static final String APPKEY = "YOUR_APP_KEY";

    public static final String P_BANNER = "259";
    public static final String P_NATIVE = "376";

    /**
     * False by default, so printLog stays silent until set.
     */
    public static boolean ENABLE_LOG;
    public static final String TAG = "AdtDebug";
    public static void printLog(String msg) {
        if (ENABLE_LOG) {
            Log.e(TAG, msg);
        }
    }

}
