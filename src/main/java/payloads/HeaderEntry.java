package payloads;

import encoding.Encodable;

/** A header entry of an MSL message that encodes itself. */
public interface HeaderEntry extends Encodable {
}
