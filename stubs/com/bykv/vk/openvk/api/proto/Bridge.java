// Stand-in for the Pangle (CSJ) SDK's Bridge protocol (com.bykv): a call by function id with a
// ValueSet of arguments, as the mediation bridge files implement it.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {

    <T> T call(int funcId, ValueSet data, Class<T> ret);

    ValueSet values();
}
