/*
 * greenDAO converter that stores a list of IssueFeatureBean as a JSON string column and parses it
 * back with Gson.
 */
package cn.jaldavo.scan.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IssueFeatureConverter implements PropertyConverter<List<IssueFeatureBean>, String> {

    @Override
    public List<IssueFeatureBean> convertToEntityProperty(String databaseValue) {
        // A null column value gives a null list.
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // IssueFeatureBean objects and not plain maps.
        TypeToken<List<IssueFeatureBean>> listType = new TypeToken<List<IssueFeatureBean>>() {};
        return new Gson().fromJson(databaseValue, listType.getType());
    }
    @Override
    public String convertToDatabaseValue(List<IssueFeatureBean> entityProperty) {
        // An empty list is stored as null, so it reads back as null rather than as an empty list.
        if(entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }

}
