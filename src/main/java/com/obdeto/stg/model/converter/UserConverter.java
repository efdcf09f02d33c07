/*
 * Room type converter that stores a list of UserDataList as a JSON string column and restores it
 * on read, mapping null to null.
 */
package com.obdeto.stg.model.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeto.stg.model.UserDataList;

import java.lang.reflect.Type;
import java.util.List;

public class UserConverter {

    @TypeConverter
    public String fromUserValuesList(List<UserDataList> optionValues) {
        if (optionValues == null) {
            return (null);
        }

        Gson gson = new Gson();
        // The token fixes the element type so that toJson and fromJson use the same
        // List<UserDataList> shape in both directions.
        Type type = new TypeToken<List<UserDataList>>() {
        }.getType();
        String json = gson.toJson(optionValues, type);
        return json;
    }

    @TypeConverter
    public List<UserDataList> toUserValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<UserDataList>>() {
        }.getType();
        List<UserDataList> userValuesList = gson.fromJson(optionValuesString, type);
        return userValuesList;
    }
}
