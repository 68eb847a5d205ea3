/*
 * OkGo converter that turns an OkHttp response into the requested Java type. convertResponse
 * resolves the target type and picks one of three parsers. The LzyResponse path reads the server
 * envelope, decrypts its data string with AESEncrypt, rebuilds the envelope as JSON and
 * deserializes it, then throws MyServerException when ret is nonzero so the request fails. Other
 * types are read with the shared Convert Gson, and a missing body yields null.
 */
package com.altaza.chatpliao.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.altaza.chatpliao.utils.AppUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // With no Type or Class given, the type comes from the generic superclass, so this path
        // needs a subclass with a concrete type argument. A Class goes straight to parseClass,
        // skipping the LzyResponse decryption and ret check below.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }

        if (type == LzyResponse.class) {
            // A raw LzyResponse (callers write JsonCallback<LzyResponse>) gets the same decryption
            // and ret check as LzyResponse<T>, so a server error reaches the caller's onError.
            type = TypeToken.getParameterized(LzyResponse.class, Object.class).getType();
        }
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * Fallback for types that are neither Class nor ParameterizedType, such as generic arrays; it
     * streams the body through Gson and then closes the response.
     */
    private T parseType(Response rawResponse, Type type) throws Exception {
        if (type == null) {
            return null;
        }
        ResponseBody body = rawResponse.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = Convert.fromJson(jsonReader, type);
        rawResponse.close();
        return data;
    }

    private T parseClass(Response rawResponse, Class<?> rawType) throws Exception {
        if (rawType == null) {
            return null;
        }
        ResponseBody body = rawResponse.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        // String, JSONObject and JSONArray take the whole body text, while any other class is
        // streamed through Gson and the response is then closed.
        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            //noinspection unchecked
            return (T) new JSONArray(body.string());
        } else {
            T data = Convert.fromJson(jsonReader, rawType);
            rawResponse.close();
            return data;
        }
    }

    private T parseParameterizedType(Response rawResponse, ParameterizedType type) throws Exception {
        if (type == null) {
            return null;
        }
        ResponseBody body = rawResponse.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                   //栗子:LzyResponse<JsonList<T>>   得到的结果是 LzyResponse
        Type typeArgument = type.getActualTypeArguments()[0];
        // Generics other than LzyResponse, such as List<Foo>, go straight to Gson with no
        // decryption and no ret check.
        if (rawType != LzyResponse.class) {
            T data = Convert.fromJson(jsonReader, type);
            rawResponse.close();
            return data;
        } else {                                            //泛型格式如下： new JsonCallback<LzyResponse<返回的JavaBean>>(this)
            // LzyResponse<Void> is read as SimpleResponse, so data is never read and result stays
            // 0; a nonzero ret is thrown as below.
            if (typeArgument == Void.class) {
                SimpleResponse response = Convert.fromJson(jsonReader, SimpleResponse.class);
                rawResponse.close();
                if (response.ret != 0) {
                    throw new MyServerException(response.result, response.res_info, null);
                }
                //noinspection unchecked
                return (T) response.toLzyResponse();
            } else {
                LzyResponse lzyResponse = normalDecrypt(jsonReader);
                rawResponse.close();
                // A nonzero ret becomes a MyServerException carrying result, res_info and the
                // decrypted data, which JsonCallback's errorRoute then acts on.
                if (lzyResponse.ret != 0) {
                    throw new MyServerException(lzyResponse.result, lzyResponse.res_info, lzyResponse.data);
                }
                //noinspection unchecked
                return (T) lzyResponse;
            }
        }
    }

    /**
     * Walks the top-level object once: it copies ret, result and res_info, decrypts data and skips
     * unknown keys. The rebuilt JSONObject is then deserialized with the full parameterized type,
     * so data lands as T. For example, data that decrypts to {"id":1} becomes a JSONObject and
     * sets LzyResponse<Foo>.data.id to 1. Any failure, including a JSON null or object where a
     * string is read, is rethrown as a RuntimeException.
     */
    private LzyResponse normalDecrypt(JsonReader reader) {
        try {
            JSONObject jsonObject = new JSONObject();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("ret")) {
                    jsonObject.put("ret", reader.nextInt());
                } else if (name.equals("result")) {
                    jsonObject.put("result", reader.nextInt());
                } else if (name.equals("res_info")) {
                    jsonObject.put("res_info", reader.nextString());
                } else if (name.equals("data")) {
                    // data must arrive as a JSON string holding the cipher text; an empty string,
                    // or one that decrypts to empty, leaves data out, so it deserializes as null.
                    String data = reader.nextString();

                    if (!TextUtils.isEmpty(data)) {
                        data = AESEncrypt.decrypt(data);
                        if (!TextUtils.isEmpty(data)) {

                            // The decrypted text's shape decides the result: a leading [ gives an
                            // array and {…} gives an object. Anything else is passed through
                            // AppUtil.decode and stored as a string with every double quote
                            // removed, so a decoded "abc" becomes abc.
                            if (data.startsWith("[")) {
                                jsonObject.put("data", new JSONArray(data));
                            } else if (data.startsWith("{") && data.endsWith("}")) {
                                jsonObject.put("data", new JSONObject(data));
                            } else {
                                String tDate = AppUtil.decode(data);
                                jsonObject.put("data", tDate.replace("\"", ""));
                            }
                        }
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            reader.close();
            // type here is the full parameterized type set in convertResponse, so Gson knows the
            // class of data.
            LzyResponse response = Convert.fromJson(jsonObject.toString(), type);
            LogUtils.json("okhttp", response);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
