/*
 * Room type converter that writes a list of SubCategoryDataType as JSON text and parses it back
 * into a typed list. Null stays null both ways.
 */
package com.obdeto.stg.model.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeto.stg.model.SubCategoryDataType;

import java.lang.reflect.Type;
import java.util.List;

public class SubcategoryConverter {

    @TypeConverter
    public String fromUserValuesList(List<SubCategoryDataType> optionValues) {
        if (optionValues == null) {
            return (null);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<SubCategoryDataType>>() {
        }.getType();
        String json = gson.toJson(optionValues, type);
        return json;
    }

    @TypeConverter
    public List<SubCategoryDataType> toUserValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }

        Gson gson = new Gson();
        // Without this generic type token, Gson would produce a list of maps and the elements
        // could not be used as SubCategoryDataType.
        Type type = new TypeToken<List<SubCategoryDataType>>() {
        }.getType();
        List<SubCategoryDataType> userValuesList = gson.fromJson(optionValuesString, type);
        return userValuesList;
    }
}
