/*
 * Tests both readers against a fake service. A Robolectric shadow of ServiceManager answers the
 * name fake with a local Binder and passes every other name to the normal shadow. The fake checks
 * the interface token, reads an optional slot and then the package name, and echoes them back, so
 * each reply shows what the reader wrote and in what order. It also covers the null results for an
 * unknown service and an unknown field name.
 */
package com.velbeno.kuaishou.addfp.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceManagerHelperTest.FakeServiceManager.class)
public class ServiceManagerHelperTest {

    private static final String SERVICE = "fake";
    private static final String DESCRIPTOR = ServiceManagerHelperTest.class.getName();

    /**
     * The readers are given these field names as strings, and no field TRANSACTION_none exists
     * here, which the last assertion relies on.
     */
    static class Stub {
        static final int TRANSACTION_getId = 5;
        static final int TRANSACTION_getIdForSlot = 6;
    }

    /**
     * ServiceManager is not a public SDK class, so it is named by string and marked as outside the
     * SDK.
     */
    @Implements(className = "android.os.ServiceManager", isInAndroidSdk = false)
    public static class FakeServiceManager extends ShadowServiceManager {

        @Implementation
        protected static IBinder getService(String name) {
            if (!SERVICE.equals(name)) {
                return ShadowServiceManager.getService(name);
            }
            Binder binder = new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                        throws RemoteException {
                    // Other codes fall through to Binder, so the fake does not answer them with a
                    // string.
                    if (code != Stub.TRANSACTION_getId && code != Stub.TRANSACTION_getIdForSlot) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // If the reader wrote a different token, this throws instead of replying.
                    data.enforceInterface(DESCRIPTOR);
                    // For example, code 6 with the int 2 gives the prefix 2@, and code 5 reads no
                    // int at all.
                    String slot = code == Stub.TRANSACTION_getIdForSlot ? data.readInt() + "@" : "";
                    // Without this, the reader's readException would not see the expected
                    // no-exception header.
                    reply.writeNoException();
                    reply.writeString(slot + data.readString());
                    return true;
                }
            };
            // Registers DESCRIPTOR as the binder's descriptor without a local interface object.
            binder.attachInterface(null, DESCRIPTOR);
            return binder;
        }
    }

    @Test
    public void readsTheServiceAnswerOrNull() {
        ServiceManagerHelper helper = ServiceManagerHelper.getInstance(RuntimeEnvironment.getApplication());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();

        assertEquals(pkg, helper.stubReader.read(SERVICE, DESCRIPTOR, "TRANSACTION_getId"));
        assertEquals("2@" + pkg, helper.secondaryReader.read(SERVICE, DESCRIPTOR, "TRANSACTION_getIdForSlot", 2));
        assertNull(helper.stubReader.read("missing", DESCRIPTOR, "TRANSACTION_getId"));
        assertNull(helper.stubReader.read(SERVICE, DESCRIPTOR, "TRANSACTION_none"));
    }
}
