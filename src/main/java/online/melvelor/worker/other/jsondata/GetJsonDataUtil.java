/*
 * Loads a text asset into one string by reading it line by line through the context's
 * AssetManager.
 */
package online.melvelor.worker.other.jsondata;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file from the assets into a string
 */

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Each line is appended without its line break, so a file holding "{", "\"a\":1" and
            // "}" on three lines comes back as "{\"a\":1}"; JSON still parses, but line structure
            // is lost.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException the stack trace is printed and whatever was read so far, possibly
            // an empty string, is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
