/*
 * Holds today's weather summary and living indexes as strings, plus a Weather_Id object, with one
 * getter and setter per field and no logic between them. Every value is null until set, and
 * nothing here checks format or range.
 */
package com.eldabex.app.entities;

/**
 * 当前天气状况
 */
public class Today {

    //地址名
    String city;
    //舒适度
    String comfort_index;
    //日期
    String date_y;

    //穿衣建议
    String dressing_advice;
    //穿衣指数
    String dressing_index;
    //晾晒指数
    String drying_index;
    //锻炼指数
    String exercise_index;
    //气温
    String temperature;
    /**
     * The travel and UV values have no label comment; like the other indexes, they are plain
     * strings.
     */
    String travel_index;
    String uv_index;
    //洗车指数
    String wash_index;
    //天气描述
    String weather;
    //天气ID
    Weather_Id weather_id;
    //星期
    String week;
    //风
    String wind;

    public String getCity() {
        return city;
    }

    public String getComfort_index() {
        return comfort_index;
    }

    /**
     * date_y is returned exactly as stored; no date parsing happens here.
     */
    public String getDate_y() {
        return date_y;
    }

    /**
     * This is advice text, kept apart from the dressing index, which has its own field.
     */
    public String getDressing_advice() {
        return dressing_advice;
    }

    public String getDressing_index() {
        return dressing_index;
    }

    public String getDrying_index() {
        return drying_index;
    }

    public String getExercise_index() {
        return exercise_index;
    }

    /**
     * Temperature stays a string, so callers must parse it before doing arithmetic.
     */
    public String getTemperature() {
        return temperature;
    }

    public String getTravel_index() {
        return travel_index;
    }

    public String getUv_index() {
        return uv_index;
    }

    public String getWash_index() {
        return wash_index;
    }

    public String getWeather() {
        return weather;
    }

    /**
     * Returns the stored Weather_Id reference itself, so changes made through it show up in this
     * object.
     */
    public Weather_Id getWeather_id() {
        return weather_id;
    }

    public String getWeek() {
        return week;
    }

    public String getWind() {
        return wind;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComfort_index(String comfort_index) {
        this.comfort_index = comfort_index;
    }

    public void setDate_y(String date_y) {
        this.date_y = date_y;
    }

    public void setDressing_advice(String dressing_advice) {
        this.dressing_advice = dressing_advice;
    }

    public void setDressing_index(String dressing_index) {
        this.dressing_index = dressing_index;
    }

    public void setDrying_index(String drying_index) {
        this.drying_index = drying_index;
    }

    public void setExercise_index(String exercise_index) {
        this.exercise_index = exercise_index;
    }

    /**
     * No unit conversion or trimming is done; the string is stored as given.
     */
    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTravel_index(String travel_index) {
        this.travel_index = travel_index;
    }

    public void setUv_index(String uv_index) {
        this.uv_index = uv_index;
    }

    public void setWash_index(String wash_index) {
        this.wash_index = wash_index;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Stores the given reference without copying; null is accepted and clears the id.
     */
    public void setWeather_id(Weather_Id weather_id) {
        this.weather_id = weather_id;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }
}
