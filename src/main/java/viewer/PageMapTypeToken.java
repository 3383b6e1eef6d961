package viewer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/** The type of the saved page map, {path: page}. */
public final class PageMapTypeToken extends TypeToken<HashMap<String, String>> {
}
