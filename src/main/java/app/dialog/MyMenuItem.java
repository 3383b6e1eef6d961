/*
 * Holds a menu entry as two ints, name and icon, plus an optional no-argument callback, all fixed
 * at construction since the class has no setters. Equality, hashing and toString cover all three
 * fields, so two items match only when both ints match and the callbacks are equal.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MyMenuItem{
    private int name;
    private int icon;
    private Function0 trigger;

    public MyMenuItem(int name, int icon, Function0 trigger) {
        this.name = name;
        this.icon = icon;
        this.trigger = trigger;
    }


    public final int getIcon() {
        return icon;
    }

    public final int getName() {
        return name;
    }

    public final Function0 getTrigger() {
        return trigger;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyMenuItem)) return false;
        MyMenuItem myMenuItem = (MyMenuItem) o;
        if (name != myMenuItem.name) return false;
        if (icon != myMenuItem.icon) return false;
        if (!Intrinsics.areEqual(trigger, myMenuItem.trigger)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = name;

        result = result * 31 + icon;
        // Example: name 1, icon 2 and a null trigger give (1 * 31 + 2) * 31 + 0 = 1023.
        result = result * 31 + (trigger == null ? 0 : trigger.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MyMenuItem(name=" + name + ", icon=" + icon + ", trigger=" + trigger + ')';
    }
}
