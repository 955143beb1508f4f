package com.belrilor.lib.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks of the account screens.
 */
public final class ValidationUtils {
    /** Mainland mobile number: 11 digits starting with 13..19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** The SMS / e-mail code is six digits ("请输入6位数验证码"). */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{6}$");
    /** Account name: 6-20 letters, digits, '_' or '-', starting with a letter. */
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z][A-Za-z0-9_-]{5,19}$");

    private ValidationUtils() {
    }

    public static boolean isPhoneNumber(String value) {
        return value != null && PHONE.matcher(value.trim()).matches();
    }

    public static boolean isEmail(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches();
    }

    public static boolean isVerifyCode(String value) {
        return value != null && VERIFY_CODE.matcher(value).matches();
    }

    public static boolean isValidInput(String value) {
        return value != null && ACCOUNT.matcher(value).matches();
    }

    /**
     * Hides the middle of a phone number: "13812345678" gives "138****5678". Values shorter than 7
     * characters are returned as they are.
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        int end = phone.length() - 4;
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < end; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(end)).toString();
    }
}
