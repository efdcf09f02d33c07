/*
 * Room type converter that stores a list of AntiMicrobialDataType as one JSON text column and
 * rebuilds the list on read. The two methods are inverses, and both pass null through unchanged.
 */
package com.obdeto.stg.model.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeto.stg.model.AntiMicrobialDataType;

import java.lang.reflect.Type;
import java.util.List;

public class AntiMicrobialConverter {

    @TypeConverter
    public String fromUserValuesList(List<AntiMicrobialDataType> optionValues) {
        if (optionValues == null) {
            return (null);
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type that List.class would
        // lose, so Gson rebuilds each element as AntiMicrobialDataType rather than as a generic
        // map.
        Type type = new TypeToken<List<AntiMicrobialDataType>>() {
        }.getType();
        String json = gson.toJson(optionValues, type);
        return json;
    }

    @TypeConverter
    public List<AntiMicrobialDataType> toUserValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AntiMicrobialDataType>>() {
        }.getType();
        List<AntiMicrobialDataType> userValuesList = gson.fromJson(optionValuesString, type);
        return userValuesList;
    }
}
