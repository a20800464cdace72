// Stand-in for the Pangle (CSJ) SDK's ValueSet builder, under the obfuscated name com.bykv.a.a.a.a.b
// that the mediation bridge files call: b.a (the empty set), b.a() (a new builder),
// a(key, value) (add) and b() (build).
package com.bykv.a.a.a.a;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public class b {

    public static final ValueSet a = new MapValueSet(new HashMap<Integer, Object>());

    private final Map<Integer, Object> values = new HashMap<>();

    public static b a() {
        return new b();
    }

    public b a(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet b() {
        return new MapValueSet(new HashMap<>(values));
    }

    private static class MapValueSet implements ValueSet {

        private final Map<Integer, Object> values;

        MapValueSet(Map<Integer, Object> values) {
            this.values = values;
        }

        // A ValueGetter is read when the value is asked for, not when it was added.
        private Object value(int key) {
            Object value = values.get(key);
            if (value instanceof ValueGetter) {
                return ((ValueGetter) value).get();
            }
            return value;
        }

        @Override
        public int intValue(int key) {
            Object value = value(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public float floatValue(int key) {
            Object value = value(key);
            return value instanceof Number ? ((Number) value).floatValue() : 0f;
        }

        @Override
        public boolean booleanValue(int key) {
            Object value = value(key);
            return value instanceof Boolean && (Boolean) value;
        }

        @Override
        public <T> T objectValue(int key, Class<T> clazz) {
            Object value = value(key);
            return clazz.isInstance(value) ? clazz.cast(value) : null;
        }
    }
}
