/*
 * Adds four fortune texts to RootConstellation through getters only. Nothing in the class assigns
 * them, so an unfilled one reads null.
 */
package com.eldabex.app.entities.constellation;

public class BaseConstellation extends RootConstellation {
    private String health;
    private String love;
    private String money;
    private String work;

    public String getHealth() {
        return health;
    }

    public String getLove() {
        return love;
    }

    public String getMoney() {
        return money;
    }

    public String getWork() {
        return work;
    }
}
