package com.drabedex.app.teacher.utilitys;

/** Text patterns. */
public class RegularUtil {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNoPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
