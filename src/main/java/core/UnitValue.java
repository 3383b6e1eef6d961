package core;

/** The "no value" result of the screens' callbacks (Kotlin's Unit in this code). */
public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
