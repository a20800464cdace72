/*
 * Holds one row of the city list with id, province, city and district, readable only through
 * getters. toString returns just district, which a list showing these objects displays.
 */
package com.eldabex.app.entities;

/**
 * One row of juhe weather/citys.
 */
public class CityBean {
    private int id;
    private String province;
    private String city;
    private String district;

    public int getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return district;
    }
}
