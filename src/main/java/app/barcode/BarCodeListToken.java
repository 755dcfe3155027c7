/*
 * Gson type token for parsing the cached bar-code JSON as a List<String>.
 */
package app.barcode;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BarCodeListToken extends TypeToken<List<String>> {

    public BarCodeListToken(BarCodeCache cache) {
    }
}
