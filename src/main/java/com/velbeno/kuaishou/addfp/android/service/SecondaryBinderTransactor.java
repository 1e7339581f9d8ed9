/*
 * Reads service methods whose first argument is an int, such as a slot or subscription id, which
 * is written ahead of the caller's package name.
 */
package com.velbeno.kuaishou.addfp.android.service;

/**
 * 读取首个参数为卡槽或订阅id的服务方法
 */
public class SecondaryBinderTransactor extends BinderTransactor {

    SecondaryBinderTransactor(ServiceManagerHelper helper) {
        super(helper);
    }

    public String read(String serviceName, String descriptor, String fieldName, int index) {
        return transact(serviceName, descriptor, fieldName, index);
    }
}
