package com.eldabex.app.entities.constellation;

/**
 * Answer type of ApiService.getConstellationYear; no field of it is read.
 */
public class YearConstellation extends RootConstellation {
}
