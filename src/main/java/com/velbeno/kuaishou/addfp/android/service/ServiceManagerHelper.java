/*
 * Reaches Android system services by name through the hidden ServiceManager class using
 * reflection, and sends raw binder transactions to them. A single lazily created instance,
 * obtained through getInstance, holds the loaded ServiceManager class and two transactor objects
 * built with a reference back to it. transactField first asks the service for its interface
 * descriptor, then reads the transaction code from a static int field of that interface's nested
 * Stub class, then sends that code with the caller's parcels. Lookup failures are logged and give
 * a null result.
 */
package com.velbeno.kuaishou.addfp.android.service;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ServiceManagerHelper {

    /**
     * Shared by all callers; each getInstance call replaces it, so the last context passed wins.
     */
    static Context appContext;

    private String[] serviceNames;

    private String[] interfaceNames;

    /**
     * Null when the class cannot be loaded; the reflective calls on it then throw
     * NullPointerException, which the catch blocks log.
     */
    private final Class serviceManagerClass;

    public BinderTransactor stubReader;

    public SecondaryBinderTransactor secondaryReader;


    private ServiceManagerHelper() {
        this.serviceNames = null;
        this.interfaceNames = null;
        // Loaded before the transactors are built, so they receive a helper whose ServiceManager
        // class is already set.
        this.serviceManagerClass = loadServiceManager();
        this.stubReader = new BinderTransactor(this);
        this.secondaryReader = new SecondaryBinderTransactor(this);
    }

    /**
     * 获取实例
     */
    public static ServiceManagerHelper getInstance(Context context) {
        appContext = context;
        return ServiceManagerHelper.InstanceHolder.INSTANCE;
    }

    /**
     * 加载android.os.ServiceManager类
     *
     * @return Class，加载失败时为null
     */
    private static Class loadServiceManager() {
        Class cls = null;
        try {
            cls = Class.forName("android.os.ServiceManager");
        } catch (ClassNotFoundException e) {
            ErrorLogger.log(e);
        }
        return cls;
    }

    /**
     * 从服务中获取远端的binder，然后用fieldName字段所给的code进行transact
     */
    final Parcel transactField(String serviceName, String fieldName, Parcel inParcel, Parcel outParcel) {
        // 拿到接口描述，然后才能拿到对应方法对应的code
        String descriptor = getInterfaceDescriptor(serviceName);
        // A null descriptor means the service lookup or interface query failed, so there is no
        // Stub class to search.
        if (descriptor == null || fieldName == null) {
            return null;
        }

        Object remoteBinder = null;
        // Stays at -1 if any reflective step throws, which makes the check below skip the
        // transact.
        int code = -1;
        try {
            // 返回远端binder
            Method method = this.serviceManagerClass.getDeclaredMethod("getService", String.class);
            remoteBinder = method.invoke(null, serviceName);
            // 利用反射寻找其内部类Stub
            Class targetClass = Class.forName(descriptor + "$Stub");
            // 获取目标方法
            Field field = targetClass.getDeclaredField(fieldName);
            // fieldName names a static int field of the Stub class, which may be non-public; its
            // value becomes the transaction code.
            field.setAccessible(true);
            // 获取方法对应的Code
            code = field.getInt(null);
        } catch (Throwable thr) {
            ErrorLogger.log(thr);
        }
        // 对远端的binder调用transact方法，填充code对应的outParcel
        if (remoteBinder == null || code < 0) {
            // Reached when getService returned null or the Stub field could not be read.
            return null;
        }
        try {
            ((IBinder) remoteBinder).transact(code, inParcel, outParcel, 0);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        // Returned even when transact threw; that exception is only logged.
        return outParcel;
    }

    // 获取ServiceName对应的接口描述
    private String getInterfaceDescriptor(String serviceName) {
        // 首先创建两个Parcel对象
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // 反射获取getService方法
            Method method = serviceManagerClass.getDeclaredMethod("getService", String.class);
            // 获取指定服务的binder
            Object remoteBinder = method.invoke(null, serviceName);
            // 对其调用transact方法（参数：
            // 1.transact 编号 2.两个Parcel，一个作为输入参数一个作为接收返回值
            ((IBinder) remoteBinder).transact(IBinder.INTERFACE_TRANSACTION,
                    data, reply, 0);
            // 从reply的首部读取字符串
            return reply.readString();
        } catch (Throwable thr) {
            ErrorLogger.log(thr);
        } finally {
            // Runs after readString has produced the return value, so the descriptor is read
            // before the reply is released; both parcels are recycled on every path.
            data.recycle();
            reply.recycle();
        }
        // Reached when getService, transact or the read failed.
        return null;
    }

    /**
     * 单例模式静态内部类
     */
    private final static class InstanceHolder {
        /**
         * The JVM initializes this holder on its first use, so the instance is created lazily and
         * only once, even with concurrent callers.
         */
        private static final ServiceManagerHelper INSTANCE = new ServiceManagerHelper();
    }
}
