// Stand-in for the Pangle (CSJ) SDK's ValueSet (com.bykv): values by int key, some read lazily
// through a ValueGetter.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    int intValue(int key);

    float floatValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> clazz);

    interface ValueGetter<T> {
        T get();
    }
}
