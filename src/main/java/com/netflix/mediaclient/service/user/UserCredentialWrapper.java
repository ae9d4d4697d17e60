/*
 * Holds a fixed handle and credential behind the MSL credential registry interface and returns
 * both exactly as the constructor received them. The wrapped registry is kept in a field, and
 * toString builds a label from the handle and the credential's simple class name.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

import org.jetbrains.annotations.NotNull;

import app.msl.credentials.UserCredential;
import formatting.ObjectFieldFormatter;

class UserCredentialWrapper implements MSLUserCredentialRegistry {

    static String toStringSuffix;
    static String toStringPrefix;
    static String nullClassName;
    final UserCredential credential;
    final MSLUserCredentialRegistry registry;
    final String handle;

    static {
        initStripgs(false);
    }

    /**
     * Passing true runs the decoding twice, with the same results.
     */
    public static void initStripgs(boolean initStripgs) {
        if (initStripgs) {
            initStripgs(false);
        }
        UserCredentialWrapper.nullClassName = StringDecoder.decode("");
        UserCredentialWrapper.toStringPrefix = StringDecoder.decode("");
        UserCredentialWrapper.toStringSuffix = StringDecoder.decode("");
    }
    public UserCredentialWrapper(String str, UserCredential userCredential,
            MSLUserCredentialRegistry mslUserCredentialRegistry) {
        handle = str;
        credential = userCredential;
        registry = mslUserCredentialRegistry;
    }
    @Override
    public String getHandle() {
        return handle;
    }
    @Override
    public UserCredential getCredential() {
        return credential;
    }
    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder(toStringPrefix);
        sb.append(handle);
        sb.append(toStringSuffix);
        String credClassName;
        // A null credential falls back to the decoded placeholder, so toString never calls
        // getClass on null.
        if (credential != null) {
            credClassName = credential.getClass().getSimpleName();
        } else {
            credClassName = nullClassName;
        }
        // The built prefix, handle and suffix go to the formatter together with the class name and
        // a closing brace char.
        return ObjectFieldFormatter.format(sb, credClassName, '}');
    }
}
