/*
 * Mutable pair of a long index and a title, with publicly writable fields.
 */
package com.eldabex.app.entities;

public class KeyValue {

    public long Index;

    public String Title;

    public KeyValue() {

    }

    public KeyValue(long index, String title) {
        this.Index = index;
        this.Title = title;
    }
}
