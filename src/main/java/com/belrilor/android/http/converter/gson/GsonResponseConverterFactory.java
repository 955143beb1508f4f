/*
 * Turns each Retrofit reply body into the declared type with one shared Gson. The body is parsed
 * into a JSON tree first and then mapped onto the type, so that when mapping fails the same tree
 * can be retried without reading the body twice. The body is closed on every path.
 */
package com.belrilor.android.http.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换器: parses the reply envelope {errno, errmsg, time, data} into the result bean the
 * request declares (RequestResultInfo, RequestResultInfo2, ...). When errno is not "0" and data
 * does not fit the declared bean, data is dropped so the caller still reads errno and errmsg.
 */
public final class GsonResponseConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonResponseConverterFactory createDefault() {
        return new GsonResponseConverterFactory(new Gson());
    }

    /**
     * This never returns null, so Retrofit uses it for every response type; a factory meant for
     * String replies must be added to Retrofit before this one.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looked up once when the converter is built and then reused for every reply it converts.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonElement json = new JsonParser().parse(value.charStream());
                    try {
                        return adapter.fromJsonTree(json);
                    } catch (JsonSyntaxException e) {
                        // The fallback applies only to an envelope object with an errno field; an
                        // errno of "0" means success, so a mismatch there is rethrown as a real
                        // parse error.
                        if (json.isJsonObject() && json.getAsJsonObject().has("errno")) {
                            JsonObject envelope = json.getAsJsonObject();
                            if (!"0".equals(envelope.get("errno").getAsString())) {
                                // This mutates the parsed tree, then maps it again; e.g. errno "1"
                                // with data as a string where the bean expects an object yields a
                                // bean whose data is unset.
                                envelope.remove("data");
                                return adapter.fromJsonTree(envelope);
                            }
                        }
                        throw e;
                    }
                } finally {
                    value.close();
                }
            }
        };
    }
}
