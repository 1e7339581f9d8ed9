/*
 * When the activity is created, it installs a main-thread handler that other code posts to in
 * order to show a rewarded video. Once the reward arrives, the handler builds a JavaScript call
 * from the message and evaluates it. Messages with any other what are ignored.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.allazo.sdk.RewardedVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Activity {

    public static final int PLAY_REWARD_VIDEO = 1;

    /**
     * This field is static and is replaced on every onCreate, so it stays null until the first
     * activity is created.
     */
    public static Handler sdkHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdkHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != PLAY_REWARD_VIDEO) {
                    return;
                }
                Bundle data = msg.getData();
                // For example, funcName onReward and arg 3 give onReward(3), and missing keys give
                // null and 0.
                String script = data.getString("funcName") + "(" + data.getInt("arg") + ")";
                RewardedVideoAd.show(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
            }
        };
    }
}
