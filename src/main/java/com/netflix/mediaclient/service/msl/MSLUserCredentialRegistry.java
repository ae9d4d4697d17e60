package com.netflix.mediaclient.service.msl;

import app.msl.credentials.UserCredential;

/** Gives the MSL client the current user's credential and the handle it is stored under. */
public interface MSLUserCredentialRegistry {
    String getHandle();

    UserCredential getCredential();
}
