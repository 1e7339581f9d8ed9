/*
 * Sends a binder transaction to a named system service and returns the string it answers with. The
 * request holds the interface token, an optional int, then this app's package name, and
 * ServiceManagerHelper.transactField carries it out. A null reply, a remote exception or any other
 * failure gives null, and both parcels are recycled on every path.
 */
package com.velbeno.kuaishou.addfp.android.service;

import android.os.Parcel;

/**
 * 读取服务方法返回的字符串，参数为调用方的包名
 */
public class BinderTransactor {

    private final ServiceManagerHelper helper;

    BinderTransactor(ServiceManagerHelper helper) {
        this.helper = helper;
    }

    /**
     * Writes no int, so the package name follows the interface token directly.
     */
    public String read(String serviceName, String descriptor, String fieldName) {
        return transact(serviceName, descriptor, fieldName, null);
    }

    // index, when given, is written before the calling package
    final String transact(String serviceName, String descriptor, String fieldName, Integer index) {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            // The token goes first because the receiving side checks it with enforceInterface
            // before it reads any argument.
            in.writeInterfaceToken(descriptor);
            if (index != null) {
                in.writeInt(index);
            }
            in.writeString(ServiceManagerHelper.appContext.getPackageName());
            Parcel reply = helper.transactField(serviceName, fieldName, in, out);
            if (reply == null) {
                return null;
            }
            // Throws if the service wrote an exception instead of a result, and the catch below
            // turns that into null.
            reply.readException();
            return reply.readString();
        } catch (Throwable thr) {
            ErrorLogger.log(thr);
            return null;
        } finally {
            in.recycle();
            out.recycle();
        }
    }
}
