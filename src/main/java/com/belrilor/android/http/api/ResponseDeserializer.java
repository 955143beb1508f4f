/*
 * Unwraps the API's response envelope: a JSON object whose errno is 200 yields its data member
 * parsed as the requested type, and any other errno, or an element that is not an object, yields
 * null.
 */
package com.belrilor.android.http.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * API反序列化
 */
public class ResponseDeserializer<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        T t = null;
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement jsonElement = jsonObject.get("errno");
            int resultCode = jsonElement.getAsInt();
            if (resultCode == 200) {
                JsonElement resultData = jsonObject.get("data");
                // A plain Gson parses data, so this deserializer is not applied to it again.
                t = new Gson().fromJson(resultData, typeOfT);
            }
        }
        return t;
    }
}
