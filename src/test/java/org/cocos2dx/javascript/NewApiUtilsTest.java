/*
 * Checks that printLog writes nothing while the static ENABLE_LOG is false, and that once it is
 * true the message goes out at error level under the tag AdtDebug.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class NewApiUtilsTest {

    @Test
    public void printLogIsSilentUntilEnabled() {
        // ENABLE_LOG is shared static state, so it is set here rather than assumed.
        NewApiUtils.ENABLE_LOG = false;
        NewApiUtils.printLog("hidden");
        assertTrue(ShadowLog.getLogsForTag("AdtDebug").isEmpty());

        NewApiUtils.ENABLE_LOG = true;
        NewApiUtils.printLog("shown");
        LogItem item = ShadowLog.getLogsForTag("AdtDebug").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("shown", item.msg);
    }
}
