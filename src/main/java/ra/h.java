package ra;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** com.google.gson.Gson under its short name. */
public final class h {

    private final Gson gson = new Gson();

    /** Gson.toJson. */
    public String f(Object value) {
        return gson.toJson(value);
    }

    /** Gson.fromJson. */
    public Object b(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
