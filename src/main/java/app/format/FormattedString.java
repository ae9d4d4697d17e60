/*
 * Pairs a message pattern with a map of named arguments and produces the formatted text on demand.
 * ICU MessageFormat parses the pattern once in the constructor; callers may add entries to the
 * public args map, then format or toString applies them. Failures are logged with the pattern and
 * arguments; argument and resource errors propagate, any other failure yields the raw pattern.
 */
package app.format;

import android.icu.text.MessageFormat;

import com.netflix.mediaclient.Log;

import java.util.LinkedHashMap;
import java.util.MissingResourceException;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Message pattern formatted with {@link MessageFormat} and the named arguments in {@link #args}.
 */
public final class FormattedString {

    public static final FormatCompanion companion = new FormatCompanion(null);

    public final String pattern;
    public final MessageFormat messageFormat;
    public final LinkedHashMap args;

    static {
        // Builds and discards one instance at class load, so a pattern MessageFormat rejects makes
        // class initialisation fail.
        new FormattedString(
            FormatCompanion.decode(""));
    }

    public FormattedString(String h) {
        this.pattern = h;
        // Parsing happens here, so an invalid pattern throws from the constructor rather than from
        // format.
        this.messageFormat = new MessageFormat(pattern);
        // Insertion-ordered, so the logged args appear in the order their entries were put.
        this.args = new LinkedHashMap<>();
    }

    /**
     * Formats the pattern. On failure the unformatted pattern is returned, except for
     * IllegalArgumentException and MissingResourceException, which are rethrown.
     */
    public final String format() {
        try {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                result = FormatCompanion.success(this.messageFormat.format(this.args));
            } catch(Throwable failure) {
                Result.Companion companion1 = Result.Companion;
                result = FormatCompanion.failure(failure);
            }

            Throwable error = FormatCompanion.exceptionOrNull(result);
            if(error != null) {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("Failed to string string:\n                                unformattedString = ");
                messageBuilder.append(this.pattern);
                messageBuilder.append("\n                                args = ");
                messageBuilder.append(this.args);
                String message = messageBuilder.toString();
                Log.debug(FormatCompanion.decode(""), message);
                // Only these two types escape after logging; for any other failure the unformatted
                // pattern becomes the result.
                if (error instanceof IllegalArgumentException || error instanceof MissingResourceException) {
                    throw error;
                }
                result = this.pattern;
            }

            return ((String)result);
        } catch (Throwable thrown) {
            // Also catches the error rethrown above and passes it on unchanged as an unchecked
            // throw, since format declares no exceptions.
            throw FormattedString.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // String concatenation or logging of this object runs the full format, so it can throw the
        // same exceptions.
        return this.format();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

}
