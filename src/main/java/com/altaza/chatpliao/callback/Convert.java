/*
 * Static facade over one shared Gson instance for converting JSON to objects and back, plus two
 * helpers that re-serialize JSON through Chuck's JsonConvertor. Every fromJson and toJson overload
 * delegates to the same Gson, so all callers get the same settings.
 */
package com.altaza.chatpliao.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    /**
     * Holder idiom: the JVM creates the Gson once, on the first create() call, and class
     * initialization makes that creation thread-safe.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Parses the string and re-serializes it through JsonConvertor; any parse failure is swallowed
     * and the input is returned unchanged, so malformed text passes straight through.
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            json = JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
        }
        return json;
    }


    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    public static <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    /**
     * Serializes obj with the shared Gson, then reformats it; on failure it returns the exception
     * message in place of JSON, and both come back as a plain String.
     */
    public static String formatJson(Object obj) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(toJson(obj));
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static <T> T fromJson(Reader reader, Class<T> clazz) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, clazz);
    }

    public static <T> T fromJson(Reader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }
}
