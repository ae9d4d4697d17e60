/*
 * Holds a name, a header map, a status code and the raw body bytes in final fields, with equality
 * based on their values. equals and hashCode both cover all four fields and compare the body by
 * content through Arrays, so two separate arrays with the same bytes count as equal. The static
 * strings used by bodyAsString and toString are filled by initStrings when the class loads.
 */
package app.msl.client;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

public final class MslCacheEntry {
    public final byte body[];
    public final int statusCode;
    static {
        initStrings(false);
    }

    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        charsetName = CheckSharedLogoutContinuation.decode("");
        prefix = CheckSharedLogoutContinuation.decode("");
        separator = CheckSharedLogoutContinuation.decode("");
        suffix = CheckSharedLogoutContinuation.decode("");
        tail = CheckSharedLogoutContinuation.decode("");
    }


static String charsetName;

static String prefix;

static String separator;

static String suffix;

static String tail;
    public MslCacheEntry(String name, Map headers, int statusCode,
            byte[] body) {
        this.name = name;
        this.headers = headers;
        this.statusCode = statusCode;
        this.body = body;
    }

    /**
     * The body is decoded with the charset named by charsetName. Charset.forName throws if that
     * name is not a usable charset, and a null body throws NullPointerException.
     */
    public final String bodyAsString() {
        return new String(body, Charset.forName(charsetName));
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof MslCacheEntry)) {
            return false;
        }
        MslCacheEntry mslcacheentry = (MslCacheEntry)other;
        if(statusCode != mslcacheentry.statusCode) {
            return false;
        }
        String myName = name;
        String otherName = mslcacheentry.name;
        // A null name equals only another null name. The headers check below follows the same
        // rule.
        if(myName == null ? otherName != null : !myName.equals(otherName)) {
            return false;
        }
        Map myHeaders = headers;
        Map otherHeaders = mslcacheentry.headers;
        if(myHeaders == null ? otherHeaders != null : !myHeaders.equals(otherHeaders)) {
            return false;
        }
        if(!Arrays.equals(body, mslcacheentry.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts at statusCode + 59, multiplies by 59 at each field and uses 43 for a
        // null field. For example, status 200 with null name and headers gives 259, then 15324,
        // then 53345381, plus Arrays.hashCode(body), which is 0 for a null body. Ints wrap on
        // overflow.
        int i = statusCode + 59;
        String s = name;
        int j = i * 59 + (s == null ? 43 : s.hashCode());
        Map map = headers;
        int k = (j * 59 + (map != null ? map.hashCode() : 43)) * 59;
        return Arrays.hashCode(body) + k;
    }

    @Override
    public final String toString() {
        // The fields are appended in order: name, headers, statusCode, then the body listed
        // element by element through Arrays.toString. The final append("") adds nothing.
        return (new StringBuilder(prefix)).append(name).append(suffix).append(headers).append(tail).append(statusCode).append(separator).append(Arrays.toString(body)).append("").toString();
    }

    public final String name;
    public final Map headers;
}
