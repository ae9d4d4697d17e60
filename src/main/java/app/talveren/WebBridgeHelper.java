/*
 * Singleton logger instance, created with its own fixed tag.
 */
package app.talveren;

import app.core.BaseLogger;

public final class WebBridgeHelper extends BaseLogger {

  public static final WebBridgeHelper INSTANCE = new WebBridgeHelper();

  public WebBridgeHelper() {
    super("nf_WebBridgeHelper");
  }
}
