/*
 * Abstract base storing one name; both constructors end in the one-argument constructor.
 */
package app.theme;

import org.jetbrains.annotations.NotNull;

public abstract class NamedValue {
    @NotNull
    private final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    public NamedValue(String name, int flags) {
        this(name);
    }
}
