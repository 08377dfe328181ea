/*
 * Read-only record of one account movement: the operation name, the time as text, the direction
 * flag and the amount as text. Nothing here parses or checks them.
 */
package com.brivenex.myike.modules.user.domain;

/**
 * One account movement. direction "0" is income, anything else an expense.
 */
public class IntegrationLog {
    private String oper_name;
    private String addtime_string;
    private String direction;
    private String value;

    public String getOper_name() {
        return oper_name;
    }

    public String getAddtime_string() {
        return addtime_string;
    }

    public String getDirection() {
        return direction;
    }

    public String getValue() {
        return value;
    }
}
