package com.netflix.mediaclient.util;

import java.util.UUID;

/** The default id of an object reference. */
public final class ObjectTypeRefB {
    public static final UUID DEFAULT_ID = new UUID(0L, 0L);
}
