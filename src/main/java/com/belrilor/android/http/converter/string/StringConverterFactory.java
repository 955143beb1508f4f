/*
 * Hands a reply body over unchanged as one String for calls declared to return String, and
 * declines every other type so Retrofit asks its next factory.
 */
package com.belrilor.android.http.converter.string;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 字符串转换器: hands the reply body over as text, for the calls that parse it themselves
 * (JsonResultParser).
 */
public final class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory createDefault() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                try {
                    // Reads the whole body into memory at once; the finally block closes it even
                    // when reading fails.
                    return value.string();
                } finally {
                    value.close();
                }
            }
        };
    }
}
