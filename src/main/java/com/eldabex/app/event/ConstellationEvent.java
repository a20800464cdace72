package com.eldabex.app.event;

/**
 * Carries an optional sign name; the no-argument form leaves it null.
 */
public class ConstellationEvent {
    String constellation;

    public ConstellationEvent(){

    }

    public ConstellationEvent(String Constellation) {
        this.constellation = Constellation;
    }

    public String getConstellation() {
        return constellation;
    }
}
