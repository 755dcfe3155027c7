package app.update.core.http;

import java.util.LinkedHashMap;

/**
 * The parameters of an update request, in the order they were put.
 */
public class RequestParams extends LinkedHashMap<String, Object> {
}
