package com.eldabex.app.entities;

/**
 * One future day of the juhe weather answer; WeatherBean ignores it.
 */
public class Future extends ExamBean.FutureBean {
}
