package com.misatix.mylib.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Gson gson = new Gson();

    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * null, "" and text of white space only are blank.
     */
    public static boolean isBlankString(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String Object2String(Object object) {
        return gson.toJson(object);
    }

    /**
     * Text that is not JSON of the class gives null.
     */
    public static <T> T String2Object(String str, Class<T> clazz) {
        try {
            return gson.fromJson(str, clazz);
        } catch (JsonSyntaxException e) {
            H_log.e(e);
            return null;
        }
    }

    /**
     * "\u4e2d" escapes become the characters they stand for; the rest stays as it is.
     */
    public static String unicodeToString(String str) {
        Matcher matcher = UNICODE.matcher(str);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf(ch)));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Text that is not a whole number gives 0.
     */
    public static long getLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
