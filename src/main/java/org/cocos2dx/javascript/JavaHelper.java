/*
 * Passes a reward-video request to the activity's SDK handler as a Message carrying the code,
 * callback name and id.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.os.Message;

public class JavaHelper {
    private static final int BITMAP_HEIGHT = 136;
    private static final int BITMAP_WIDTH = 86;

    private static String buildTransaction(final String type) {
        // Appends the current millisecond time to type, or uses the time alone when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void playRewardVideo(int code, String callBack, int id) {
        Message msg = new Message();
        msg.what = code;
        Bundle data = new Bundle();
        data.putString("funcName", callBack);
        data.putInt("arg", id);
        msg.setData(data);
        // Throws NullPointerException if sdkHandler is not yet set.
        AppActivity.sdkHandler.sendMessage(msg);
    }
}
