/*
 * Gson type token for parsing the cached bar-code queue as a List<String>.
 */
package app.barcode;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BarCodeQueueToken extends TypeToken<List<String>> {

    public BarCodeQueueToken(BarCodeCache cache) {
    }
}
