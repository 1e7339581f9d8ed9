/*
 * Drives AppActivity's handler through JavaHelper.playRewardVideo and reads the stub bridge's log
 * to see which script ran. A what other than PLAY_REWARD_VIDEO must evaluate nothing, and the
 * matching one must evaluate onReward(3).
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";

    @Test
    public void rewardVideoCallsTheJavaScriptCallback() {
        // Setup runs onCreate, which installs sdkHandler, so it must come before any message is
        // sent.
        Robolectric.buildActivity(AppActivity.class).setup();

        JavaHelper.playRewardVideo(AppActivity.PLAY_REWARD_VIDEO + 1, "onReward", 3);
        // Runs the messages queued on the main looper so the handler has acted before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag(BRIDGE).isEmpty());

        JavaHelper.playRewardVideo(AppActivity.PLAY_REWARD_VIDEO, "onReward", 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onReward(3)", ShadowLog.getLogsForTag(BRIDGE).get(0).msg);
    }
}
