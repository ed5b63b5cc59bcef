/*
 * Session data from login: the token plus the user code, names, phone number and password, each
 * read through a getter.
 */
package com.eltalix.smart.property.model.config;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Login reply: the session token and the user's profile. Stored as JSON under "login_info".
 */
public class LoginModel extends BaseModel {
    public String token;
    public String userCode;
    public String userName;
    public String fullName;
    public String telphone;
    public String password;

    public String getToken() {
        return token;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The only setter in the model. Every field is still public, so callers can also assign the
     * fields directly.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
