/*
 * Checks that DeveloperLog writes nothing while debugging is off. Once it is on, debug and error
 * messages go under the tag OmDev_1.1.9, and the throwable is passed through. LogD with two
 * arguments appends its first argument to that tag after a colon.
 */
package com.allazo.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeveloperLogTest {

    @Test
    public void silentUntilEnabledThenLogsUnderItsTag() {
        // Both calls pass null as the first argument, and the test relies on that working.
        DeveloperLog.enableDebug(null, false);
        DeveloperLog.LogE("hidden");
        assertTrue(ShadowLog.getLogsForTag("OmDev_1.1.9").isEmpty());

        DeveloperLog.enableDebug(null, true);
        Throwable thr = new IllegalStateException();
        DeveloperLog.LogD("debug");
        DeveloperLog.LogE("error", thr);
        DeveloperLog.LogD("Init", "tagged");
        List<LogItem> logs = ShadowLog.getLogsForTag("OmDev_1.1.9");
        // Indices 0 and 1 only line up because the disabled LogE above left nothing under this
        // tag, and the tagged LogD goes to a separate tag.
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("debug", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertSame(thr, logs.get(1).throwable);
        assertEquals("tagged", ShadowLog.getLogsForTag("OmDev_1.1.9:Init").get(0).msg);
    }
}
