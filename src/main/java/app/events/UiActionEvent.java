/*
 * Marker interface extending UiEvent that adds no methods or constants.
 */
package app.events;

import com.netflix.mediaclient.ui.common.compose.UiEvent;

public interface UiActionEvent extends UiEvent {
}
