/*
 * Carries a month number with two text values, all and happyMagic, as a BaseConstellation subtype
 * exposed through getters and setters.
 */
package com.eldabex.app.entities.constellation;

public class MonthConstellation extends BaseConstellation {
    private int month;
    private String all;
    private String happyMagic;

    public String getAll() {
        return all;
    }

    public String getHappyMagic() {
        return happyMagic;
    }

    public int getMonth() {
        return month;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setHappyMagic(String happyMagic) {
        this.happyMagic = happyMagic;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public String toString() {
        // Prints as month=..., all='...', happyMagic='...'; unset strings show as 'null' and an
        // unset month as 0.
        return "month=" + month +
                ", all='" + all + '\'' +
                ", happyMagic='" + happyMagic + '\'';
    }
}
