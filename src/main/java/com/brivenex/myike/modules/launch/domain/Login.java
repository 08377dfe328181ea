package com.brivenex.myike.modules.launch.domain;

/**
 * Reply of login, register and profile saving; only the session token is read.
 */
public class Login {
    private String token;

    public String getToken() {
        return token;
    }
}
