/*
 * Room type converter that serialises a list of DiseasesDataType to a JSON string column and
 * parses it back. Null in either direction gives null.
 */
package com.obdeto.stg.model.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeto.stg.model.DiseasesDataType;

import java.lang.reflect.Type;
import java.util.List;

public class DiseasesConverter {

    @TypeConverter
    public String fromUserValuesList(List<DiseasesDataType> optionValues) {
        if (optionValues == null) {
            return (null);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<DiseasesDataType>>() {
        }.getType();
        String json = gson.toJson(optionValues, type);
        return json;
    }

    @TypeConverter
    public List<DiseasesDataType> toUserValuesList(String optionValuesString) {
        // A null column gives a null list, not an empty one, so code reading this field must
        // handle null.
        if (optionValuesString == null) {
            return (null);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<DiseasesDataType>>() {
        }.getType();
        // Text that is not valid JSON makes Gson throw a JsonSyntaxException here instead of
        // returning a value.
        List<DiseasesDataType> userValuesList = gson.fromJson(optionValuesString, type);
        return userValuesList;
    }
}
