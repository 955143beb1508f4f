/*
 * Maps a string list to one comma-joined database column and back, with null passing through as
 * null both ways.
 */
package com.belrilor.android.data.converter;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListConverter implements PropertyConverter<List<String>,String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return splitList(databaseValue);
    }
    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return joinList(entityProperty);
    }
    /**
     * Each element gets a trailing comma, so ["a","b"] becomes "a,b," and an empty list becomes
     * "".
     */
    public String joinList(List<String> list){
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String obj : list) {
            sb.append(obj);
            sb.append(",");
        }
        return sb.toString();
    }
    public List<String> splitList(String values){
        // split drops trailing empty strings, so "a,b," reads back as ["a","b"], but "" gives a
        // one-element list holding "". The list from Arrays.asList is fixed-size.
        return (values == null) ? null : Arrays.asList(values.split(","));
    }
}
