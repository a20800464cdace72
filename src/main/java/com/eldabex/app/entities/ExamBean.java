/*
 * Holds only the empty nested FutureBean, which Future extends.
 */
package com.eldabex.app.entities;

/**
 * juhe weather answer; only its future-day type is named.
 */
public class ExamBean {

    public static class FutureBean {
    }
}
