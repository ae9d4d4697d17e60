package com.netflix.mediaclient.servicemgr.interface_.user;

/** The signed-in account's user. */
public interface User {
    String getUserGuid();
}
