/*
 * Immutable pair of a KeyData result and a boolean flag; the public constructor ignores its marker
 * argument and delegates.
 */
package msl.message;

class KeyResult {
    public final boolean flag;
    public final KeyData result;

    private KeyResult(KeyData keyData, boolean z) {
        this.result = keyData;
        this.flag = z;
    }

    public KeyResult(KeyData keyData, boolean flag, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(keyData, flag);
    }
}
