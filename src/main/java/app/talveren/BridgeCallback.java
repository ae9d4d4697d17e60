/*
 * Callback contract for bridge results, alert actions, retries, dismissals and closing.
 */
package app.talveren;

public interface BridgeCallback {
  void onResult(String functionName, boolean success);

  void onAction(AlertObject alertObject);

  void onRetry();

  void onDismiss();

  void onClose();
}
