package com.brivenex.myike.modules.user.domain;

/**
 * The signed-in member. gender is "0" or "1"; currency (爱科币), dou (爱豆) and deposit (现金余额)
 * are balances as decimal text; store_id is the id of the member's default local-life store.
 */
public class UserInfo {
    private String realname;
    private String nickname;
    private String mobile;
    private String email;
    private String avatar;
    private String gender;
    private String birthday;
    private String rolename;
    private String store_id;
    private String currency;
    private String dou;
    private String deposit;

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRolename() {
        return rolename;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDou() {
        return dou;
    }

    public String getDeposit() {
        return deposit;
    }
}
