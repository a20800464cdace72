/*
 * Bit flags for how a record is displayed; TEXT_DOT combines both, 1 | 2 = 3.
 */
package com.eldabex.app.entities;

public final class RecordShowType {

    public static int HIDE = 0;

    public static int TEXT = 1;

    public static int DOT = 2;

    public static int TEXT_DOT = TEXT | DOT;

}
