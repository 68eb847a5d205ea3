/*
 * Builds okhttp responses by hand in the server's envelope shape and passes them straight to
 * JsonConvert.convertResponse, with no network involved. The data field is AES-encrypted before it
 * goes in. The tests check that JsonConvert decrypts data and parses it into the generic type
 * given as a TypeToken. They also check that a nonzero ret becomes a MyServerException.
 */
package com.altaza.chatpliao.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.altaza.chatpliao.bean.base.httpbean.AgreementBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The server envelope {ret,result,res_info,data} with data AES-encrypted, as JsonConvert reads it. */
@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    /**
     * Returns a 200 response whose JSON body has ret, result, res_info and data. data is the
     * AESEncrypt ciphertext of plainData. A null plainData leaves the data key out, which the
     * error test relies on.
     */
    private static Response envelope(int ret, int result, String info, String plainData) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("result", result);
        o.addProperty("res_info", info);
        if (plainData != null) {
            o.addProperty("data", AESEncrypt.encrypt(plainData));
        }
        // okhttp's Response.Builder needs a request, protocol, code and message before build().
        // The request URL is only there to satisfy it and is never called.
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), o.toString())).build();
    }

    /**
     * The target type is only known at run time, so T is unchecked here. The caller's assignment
     * decides it.
     */
    private static <T> T convert(Type type, Response response) throws Throwable {
        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Test
    public void successDecryptsDataIntoTheBean() throws Throwable {
        // The anonymous TypeToken subclass keeps the full generic type LzyResponse<AgreementBean>,
        // which a class literal would lose.
        Type type = new TypeToken<LzyResponse<AgreementBean>>() { }.getType();
        LzyResponse<AgreementBean> r = convert(type,
                envelope(0, 0, "ok", "{\"policy_info\":{\"agreement_url\":{\"name\":\"用户协议\",\"link_url\":\"http://127.0.0.1/page/agreement\"}}}"));
        assertEquals(0, r.ret);
        assertEquals("ok", r.res_info);
        // The decrypted JSON is parsed down through policy_info and agreement_url into the bean's
        // nested fields.
        assertEquals("http://127.0.0.1/page/agreement", r.data.policy_info.agreement_url.link_url);
    }

    @Test
    public void arraysAndPlainStringsAreReadToo() throws Throwable {
        // data can be any JSON value. Here it is first a two-element array, then a bare JSON
        // string; the string's quotes are part of what gets encrypted.
        LzyResponse<List<String>> list = convert(new TypeToken<LzyResponse<List<String>>>() { }.getType(),
                envelope(0, 0, "ok", "[\"a\",\"b\"]"));
        assertEquals(2, list.data.size());
        LzyResponse<String> text = convert(new TypeToken<LzyResponse<String>>() { }.getType(),
                envelope(0, 0, "ok", "\"upload/1_a.jpg\""));
        assertEquals("upload/1_a.jpg", text.data);
    }

    @Test
    public void nonZeroRetBecomesServerExceptionWithResultCode() throws Throwable {
        for (Type type : new Type[]{new TypeToken<LzyResponse<AgreementBean>>() { }.getType(),
                new TypeToken<LzyResponse<Void>>() { }.getType()}) {     // a Void payload is checked too
            try {
                // Sends ret 1 with result 100009. The exception's code comes from result rather
                // than ret, and its message comes from res_info.
                convert(type, envelope(1, 100009, "金币不足", null));
                fail("expected MyServerException");
            } catch (MyServerException e) {
                assertEquals(100009, e.getCode());
                assertEquals("金币不足", e.getMsg());
                // No data key was sent, so the exception carries no data.
                assertNull(e.getData());
            }
        }
    }
}
