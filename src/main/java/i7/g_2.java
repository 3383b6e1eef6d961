package i7;

import kotlin.Lazy;

/** kotlin.Lazy under its short name. */
public interface g_2<T> extends Lazy<T> {
}
