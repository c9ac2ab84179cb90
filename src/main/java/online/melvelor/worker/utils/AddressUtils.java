/*
 * Turns the region JSON text into a list of JsonBean objects with Gson.
 */
package online.melvelor.worker.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import online.melvelor.worker.other.jsondata.JsonBean;

public class AddressUtils {

    /** The region list [{name, cityList:[{name, area:[...]}]}] as beans. */
    public static ArrayList<JsonBean> parseData(String result) {
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds JsonBean
        // entries.
        return new Gson().fromJson(result, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
    }
}
