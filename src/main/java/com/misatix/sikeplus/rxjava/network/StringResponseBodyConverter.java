/*
 * Converts a Retrofit response body to a string, turning a code of 0001 or non-JSON content into
 * an ApiHttpException, else returning the unicodeToString form of the text.
 */
package com.misatix.sikeplus.rxjava.network;

import com.misatix.mylib.util.H_log;
import com.misatix.mylib.util.StringUtils;
import com.misatix.sikeplus.rxjava.exception.ApiHttpException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody, String>
{
    @Override
    public String convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is read once and reused for logging, parsing and
        // the result.
        String response = value.string();
        H_log.d("H_NET", "<<--------" + response);
        if (StringUtils.isBlankString(response) == false) {
            try {
                JSONObject object = new JSONObject(response);
                String code = object.optString("code");
                String msg = object.optString("msg");

                if (code.equals("0001")) {
                    H_log.e("wq", "msg====>" + msg);
                    // The server's msg is preferred as the exception message, and a blank msg
                    // falls back to the code itself.
                    if (StringUtils.isBlankString(msg) == false) {
                        throw new ApiHttpException(msg);
                    } else {
                        throw new ApiHttpException(code);
                    }
                }
            } catch (JSONException e) {
                H_log.e(e);
                throw new ApiHttpException("返回数据格式异常");
            }
        }



        return StringUtils.unicodeToString(response);
    }
}
