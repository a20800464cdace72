package com.eldabex.app.entities;

/**
 * 天气ID (juhe "weather_id": fa, fb); no field of it is read.
 */
public class Weather_Id {
}
