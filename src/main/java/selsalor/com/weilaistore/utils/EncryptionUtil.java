package selsalor.com.weilaistore.utils;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;

public class EncryptionUtil {

    /**
     * The "ihy" payload: Base64 (no line breaks) of the bean's Gson JSON in UTF-8, so the bean's
     * field names become the payload keys.
     */
    public static String getVerifyContent(Object bean) {
        byte[] json = new Gson().toJson(bean).getBytes(Charset.forName("UTF-8"));
        return Base64.encodeToString(json, Base64.NO_WRAP);
    }
}
