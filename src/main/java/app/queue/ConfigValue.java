/*
 * A value with no per-instance state: the constructor ignores its arguments, any two instances are
 * equal and share one fixed hash code, and toString returns a text decrypted into a static field
 * when the class loads.
 */
package app.queue;

import gamepackage.BooleanHashing;

public final class ConfigValue
{
    static String text;
    
    static {
        initialize(false);
    }
    
    public ConfigValue(final boolean b, final long n, final boolean b2, final boolean b3) {
        super();
    }
    
    public static void initialize(final boolean b) {
        if (b) {
            initialize(!b);
        }
        ConfigValue.text = StringDecryptor.decrypt("");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigValue)) {
            return false;
        }
        ((ConfigValue)o).getClass();
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The hash is built only from constants, which matches equals comparing no fields.
        final int result = Boolean.hashCode(true) * 31;
        final int combined = BooleanHashing.combine(false, (Long.hashCode(1000L) + result) * 31, 31);
        return Boolean.hashCode(false) + combined;
    }
    
    @Override
    public final String toString() {
        return ConfigValue.text;
    }
}
