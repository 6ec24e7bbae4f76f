package model;

import java.util.TreeMap;
import java.util.regex.Pattern;

/** What the user typed on the login, register and change-password screens, with the format rules they share. */
public final class RegisterForm {
    public String account;
    public String password;
    public String oldPassword;
    public String newPassword;
    public String phone;
    public String code;
    public String invitationCode;

    public final boolean isAccountValid() {
        return account != null && Pattern.matches("^[A-Za-z0-9._-]{6,16}$", account);
    }

    public final boolean isPasswordValid() {
        return password != null && Pattern.matches("^[A-Za-z0-9._-]{8,16}$", password);
    }

    public final boolean isPhoneValid() {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public final boolean isCodeValid() {
        return code != null && code.length() == 5;
    }

    /** The body of /api/account/get_phone_code, or null without a phone. */
    public final TreeMap buildCodeParams() {
        if (phone == null || phone.length() == 0) {
            return null;
        }
        TreeMap params = new TreeMap();
        params.put("phone", phone);
        return params;
    }
}
