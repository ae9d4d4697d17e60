package app.http;

import java.util.Map;

import org.apache.http.message.BasicHeader;

/** A response header made from one entry of an MSL response's header map. */
final class MapEntryHeader extends BasicHeader {
    MapEntryHeader(Map.Entry entry) {
        super(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
    }
}
