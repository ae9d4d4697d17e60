/*
 * Abstract base whose int constructor ignores its argument and runs the no-argument one.
 */
package app.talveren;

public abstract class AbstractBridge {
  public AbstractBridge() {
  }

  public AbstractBridge(int i) {
    this();
  }
}
