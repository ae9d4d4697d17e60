/*
 * Reports whether the pinot entity connection of an Entities2 still has room, meaning its item
 * count is below maxItems.
 */
package app.util;

import app.catalog.model.ContentBlock;
import app.catalog.model.Entities2;

import java.util.List;

public abstract class ListSizeChecks {
    public static final boolean isSizeBelowLimit(Entities2 entities2) {
        List items;
        ContentBlock pinotEntityConnection = entities2 != null ? entities2.getPinotEntityConnection() : null;
        // A null Entities2, connection or items list counts as 0 items, and a null connection
        // gives a limit of 0. For example, null input yields 0 < 0, which is false.
        int size = (pinotEntityConnection == null || (items = pinotEntityConnection.items) == null) ? 0 : items.size();
        ContentBlock pinotEntityConnection2 = entities2 != null ? entities2.getPinotEntityConnection() : null;
        return size < (pinotEntityConnection2 != null ? pinotEntityConnection2.maxItems : 0);
    }
}
