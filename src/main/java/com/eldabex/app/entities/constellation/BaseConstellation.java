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

    public void setHealth(String health) {
        this.health = health;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
