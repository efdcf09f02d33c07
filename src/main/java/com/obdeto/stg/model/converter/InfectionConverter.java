/*
 * Room type converter that stores a list of InfectionDataType as a JSON string and restores the
 * typed list on read, passing null through in both directions.
 */
package com.obdeto.stg.model.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeto.stg.model.InfectionDataType;

import java.lang.reflect.Type;
import java.util.List;

public class InfectionConverter {
    @TypeConverter
    public String fromUserValuesList(List<InfectionDataType> optionValues) {
        if (optionValues == null) {
            return (null);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<InfectionDataType>>() {
        }.getType();
        String json = gson.toJson(optionValues, type);
        return json;
    }

    @TypeConverter
    public List<InfectionDataType> toUserValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }

        Gson gson = new Gson();
        // The TypeToken carries List<InfectionDataType> at runtime, so each array element is
        // mapped onto InfectionDataType fields by name.
        Type type = new TypeToken<List<InfectionDataType>>() {
        }.getType();
        List<InfectionDataType> userValuesList = gson.fromJson(optionValuesString, type);
        return userValuesList;
    }
}
