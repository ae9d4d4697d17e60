/*
 * An empty abstract base. The int constructor ignores marker and delegates to the no-argument one.
 */
package app.design.text;

public abstract class ComposeStyleBase {
    public ComposeStyleBase(int marker) {
        this();
    }

    public ComposeStyleBase() {
    }
}
