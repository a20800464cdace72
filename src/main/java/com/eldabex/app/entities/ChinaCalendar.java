package com.eldabex.app.entities;

/**
 * Answer type of ApiService; no field of it is read.
 */
public class ChinaCalendar {
}
