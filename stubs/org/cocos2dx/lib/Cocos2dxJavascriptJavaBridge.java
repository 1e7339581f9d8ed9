// Stand-in for the Cocos2d-x engine's JS bridge: logs the script the game would have evaluated.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * This stub only logs the script, while Cocos2d-x evaluates it in its JavaScript engine.
     */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
