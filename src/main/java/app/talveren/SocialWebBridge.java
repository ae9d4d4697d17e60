package app.talveren;

import kotlinx.coroutines.flow.i_2;

public interface SocialWebBridge {
  i_2 getSocialWebBridgeStatus();

  i_2 getViewState();

  void close();

  void handleEvent(BridgeConfig config);

  void loadUrl(String url);

  void reload();

  void start();
}
