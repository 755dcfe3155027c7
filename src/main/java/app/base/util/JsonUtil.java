/*
 * Converts objects to and from JSON with one shared Gson instance; both fromJson overloads turn a
 * runtime parse or type failure into null rather than throwing.
 */
package app.base.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtil {
    public static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /**
     * Null when the text is not JSON of that class.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        // Catching RuntimeException covers Gson's syntax and type errors, so callers have to check
        // for null.
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * For generic types that a Class cannot carry, such as a list of a bean type built with Gson's
     * TypeToken; fails to null just like the Class overload.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
