/*
 * A public-field holder for one coin entry, with money and date kept as strings.
 */
package com.brivenex.myike.modules.user.domain;

public class IkeCoin {

    public String name;
    public String money;
    public String date;
    public boolean isUsable;
}
