/*
 * Member-free subtype of ClEvent; implementers inherit only what ClEvent declares.
 */
package app.events;

import com.netflix.mediaclient.ui.common.compose.ClEvent;

public interface ClPromptEvent extends ClEvent {
}
