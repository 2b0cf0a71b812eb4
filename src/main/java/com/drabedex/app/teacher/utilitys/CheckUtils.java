package com.drabedex.app.teacher.utilitys;

import com.google.gson.JsonParser;

/** Content checks. */
public class CheckUtils {
    /** True when the text is a JSON object or array. */
    public static boolean isJson(String text) {
        if (text == null) return false;
        try {
            return JsonParser.parseString(text).isJsonObject() || JsonParser.parseString(text).isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }
}
