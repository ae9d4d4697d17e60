/*
 * Bridge contract that exposes status and view state as StateFlows, plus start, load, reload,
 * event handling and close.
 */
package app.talveren;

import kotlinx.coroutines.flow.StateFlow;

public interface SocialWebBridge {
  StateFlow<BridgeStatus> getSocialWebBridgeStatus();

  StateFlow<AbstractBridge> getViewState();

  void close();

  void handleEvent(BridgeConfig config);

  void loadUrl(String url);

  void reload();

  void start();
}
