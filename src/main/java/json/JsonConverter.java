package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Converts objects to and from JSON with Gson. */
public final class JsonConverter {

    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
