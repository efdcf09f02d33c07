/*
 * Room type converter that turns a list of ContentDataType into JSON text for storage and back. A
 * null list and a null column map to each other.
 */
package com.obdeto.stg.model.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeto.stg.model.ContentDataType;

import java.lang.reflect.Type;
import java.util.List;

public class ContentConverter {

    @TypeConverter
    public String fromUserValuesList(List<ContentDataType> optionValues) {
        if (optionValues == null) {
            return (null);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<ContentDataType>>() {
        }.getType();
        String json = gson.toJson(optionValues, type);
        return json;
    }

    @TypeConverter
    public List<ContentDataType> toUserValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }

        Gson gson = new Gson();
        // Each call builds its own Gson. An empty list is written as "[]" and reads back as an
        // empty list, while null stays null instead of becoming an empty list.
        Type type = new TypeToken<List<ContentDataType>>() {
        }.getType();
        List<ContentDataType> userValuesList = gson.fromJson(optionValuesString, type);
        return userValuesList;
    }
}
