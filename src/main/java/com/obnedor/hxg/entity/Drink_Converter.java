/*
 * Lets greenDAO keep a list of DrinkModel in one string column by turning it into JSON with Gson
 * and parsing it back when read.
 */
package com.obnedor.hxg.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class  Drink_Converter  implements PropertyConverter<List<DrinkModel>, String> {
    @Override
    public List<DrinkModel> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic List<DrinkModel> type at runtime, so
        // Gson builds DrinkModel elements rather than generic maps.
        TypeToken<List<DrinkModel>> token = new TypeToken<List<DrinkModel>>() {};
        return new Gson().fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DrinkModel> entityProperty) {
        // An empty list is stored as null, like a null list, so it reads back as null and not as
        // an empty list.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
