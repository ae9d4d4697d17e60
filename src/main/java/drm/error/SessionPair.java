/*
 * Pairs a KeyStore with KeyExchangeData in package-visible fields that the constructor sets from
 * its two arguments.
 */
package drm.error;

import app.drm.crypto.KeyExchangeData;
import app.msl.KeyStore;

public class SessionPair {
    KeyStore keyStore;
    KeyExchangeData cipher;
    
    public SessionPair(KeyStore km, KeyExchangeData mc) {
        keyStore = km;
        cipher = mc;
    }
}
