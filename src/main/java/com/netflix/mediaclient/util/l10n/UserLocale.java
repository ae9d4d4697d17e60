/*
 * Holds a user's locale as a language, an optional country, a description and a tag, and derives a
 * java.util.Locale from them. The tag constructor trims the tag, splits it into language and
 * country with parseTag, then builds the Locale. The parts constructor normalizes each part,
 * rebuilds the tag with updateTag, then builds the Locale. equals and hashCode look only at the
 * tag. The static block fills the shared message and label texts through decodeString before any
 * constructor can use them.
 */
package com.netflix.mediaclient.util.l10n;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.Log;

import java.util.Locale;
import java.util.StringTokenizer;

public final class UserLocale {
    /**
     * Message, label and log-tag texts shared by all instances; they stay null until initStrings
     * runs from the static block.
     */
    static String countryPrefix = null;
    static String currentLocaleLabel = null;
    static String descriptionLabel = null;
    static String emptyLanguageMessage = null;
    static String emptyLocaleMessage = null;
    static String emptyValueMessage = null;
    static String invalidLocaleMessage = null;
    static String invalidTokenMessage = null;
    static String localeLabel = null;
    static String logTag = null;
    static String tagPrefix = null;
    static String tokenSeparator = null;
    static String toStringPrefix = null;
    /**
     * Built on the first decodeString call and reused after that; it has 32767 entries, so a
     * longer input string would index past its end.
     */
    public static char[] xorKey = null;
    /**
     * Stored upper-cased by both constructors, and may be null when no country was given.
     */
    public String country = null;
    @SerializedName("language")
    private String language;
    @SerializedName("languageDescription")
    private String languageDescription = null;
    /**
     * Derived by updateLocale from language and country, so it goes stale if those fields are
     * changed without calling it again.
     */
    public Locale locale;
    /**
     * The only field equals and hashCode compare.
     */
    public String tag = null;

    static {
        // Runs first so that emptyLocaleMessage and the other texts are set before a constructor
        // passes them to requireNonEmpty.
        initStrings(false);
    }

    /**
     * Rejects a null or blank tag; parseTag must run before updateLocale, because updateLocale
     * reads the language and country that parseTag sets.
     */
    public UserLocale(String tag) {
        requireNonEmpty(tag, emptyLocaleMessage);
        this.tag = tag.trim();
        parseTag();
        updateLocale();
    }

    /**
     * With true it calls itself with false and then assigns every field again; with false it
     * assigns them once, so either flag leaves the same values.
     */
    public static void initStrings(boolean initStrings) {
        if (initStrings) {
            initStrings(false);
        }
        toStringPrefix = decodeString("");
        localeLabel = decodeString("");
        emptyLocaleMessage = decodeString("");
        tokenSeparator = decodeString("");
        descriptionLabel = decodeString("");
        currentLocaleLabel = decodeString("");
        emptyLanguageMessage = decodeString("");
        logTag = decodeString("");
        emptyValueMessage = decodeString("");
        tagPrefix = decodeString("");
        countryPrefix = decodeString("");
        invalidTokenMessage = decodeString("");
        invalidLocaleMessage = decodeString("");
    }

    // Builds the key table once, then XORs each character with the key at its position.
    public static String decodeString(String str) {
        if (xorKey == null) {
            int key;
            xorKey = new char[32767];
            key = 3;
            for (int i = 0; i < 32767; i++) {
                // The modulo keeps every key value in 0..62, so XOR changes only the low six bits
                // of each character.
                key = ((key ^ i) + key + 103) % 63;
                xorKey[i] = (char) key;
            }
        }
        int i2;
        char[] charArray = new char[str.length()];
        char[] charArray2 = str.toCharArray();
        for (i2 = 0; i2 < str.length(); i2++) {
            // A new char array starts zero-filled, so each output char is just the input char
            // XORed with the key at that position; an empty input gives an empty string.
            charArray[i2] = (char) (charArray[i2] + (charArray2[i2] ^ xorKey[i2]));
        }
        return new String(charArray);
    }

    /**
     * Language must be non-blank; country and description are optional. For example (" EN ", "us",
     * null) gives language "en", country "US" and a null description before the tag is built.
     */
    public UserLocale(String language, String country, String description) {
        requireNonEmpty(language, emptyLanguageMessage);
        this.language = language.trim().toLowerCase();
        this.country = country;
        if (country != null) {
            this.country = country.trim().toUpperCase();
        }
        if (description != null) {
            this.languageDescription = description.trim();
        }
        updateTag();
        updateLocale();
    }

    // Splits the tag into language, optional variant and country parts.
    public final void parseTag() {
        StringTokenizer tokenizer = new StringTokenizer(this.tag, "");
        // Zero tokens or more than three throw, with the offending tag added to the message.
        if (tokenizer.countTokens() < 1 || tokenizer.countTokens() > 3) {
            throw new IllegalArgumentException(invalidLocaleMessage + this.tag);
        }
        int i = 0;
        int tokenCount = tokenizer.countTokens();
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (i == 0) {
                this.language = token.toLowerCase();
            } else if (i == 1) {
                // With three tokens the middle one is appended to the language without being
                // lower-cased, and the third becomes the country; with two, the second is the
                // country.
                if (tokenCount == 3) {
                    this.language += "" + token;
                } else {
                    this.country = token.toUpperCase();
                }
            } else if (i != 2 || tokenCount != 3) {
                Log.warn(logTag, invalidTokenMessage + i + tokenSeparator + token);
            } else {
                this.country = token.toUpperCase();
            }
            i++;
        }
    }

    /**
     * Rebuilds the tag from the language alone, or from the language followed by the country when
     * a country is set.
     */
    public final void updateTag() {
        StringBuilder builder = new StringBuilder(5);
        builder.append(this.language);
        if (this.country != null) {
            builder.append("");
            builder.append(this.country);
        }
        this.tag = builder.toString();
    }

    /**
     * A null argument gives false; otherwise the languages are compared ignoring case, and two
     * null languages count as a match.
     */
    public final boolean isSameLanguage(UserLocale userLocale) {
        boolean z = true;
        if (userLocale == null) {
            return false;
        }
        if (this.language == null) {
            if (userLocale.getLanguage() != null) {
                z = false;
            }
        } else if (!this.language.equalsIgnoreCase(userLocale.getLanguage())) {
            z = false;
        }
        return z;
    }

    /**
     * Reads the locale from the application context's configuration and logs it. It returns null
     * when there is no locale, otherwise the language, followed by the country only when the
     * country is non-blank.
     */
    public static String getLocaleTag(Context context) {
        java.util.Locale locale = context.getApplicationContext().getResources().getConfiguration().locale;
        Log.debug(logTag, currentLocaleLabel + locale);
        if (locale == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(locale.getLanguage());
        if (locale.getCountry() != null && !"".equals(locale.getCountry().trim())) {
            builder.append("");
            builder.append(locale.getCountry());
        }
        return builder.toString();
    }

    /**
     * A null or empty country uses the one-argument Locale constructor, so the Locale carries no
     * country.
     */
    public final void updateLocale() {
        if (this.country == null || "".equals(this.country)) {
            this.locale = new Locale(this.language);
        } else {
            this.locale = new Locale(this.language, this.country);
        }
    }

    /**
     * Instances with the same tag are equal even when their descriptions differ.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UserLocale)) {
            return false;
        }
        UserLocale userLocale = (UserLocale) obj;
        if (this.tag == null) {
            if (userLocale.tag != null) {
                return false;
            }
        } else if (!this.tag.equals(userLocale.tag)) {
            return false;
        }
        return true;
    }

    /**
     * Whitespace-only counts as empty, and the thrown message is the given message followed by
     * emptyValueMessage.
     */
    public static void requireNonEmpty(String value, String message) {
        boolean empty = value == null || "".equals(value.trim());
        if (empty) {
            throw new IllegalArgumentException(message.concat(emptyValueMessage));
        }
    }

    /**
     * Matches equals by hashing only the tag; a null tag gives (0 + 31) * 1 = 31.
     */
    public final int hashCode() {
        return ((this.tag == null ? 0 : this.tag.hashCode()) + 31) * 1;
    }

    public final String getLanguage() {
        return this.language;
    }

    /**
     * Null fields are appended as the text "null" by StringBuilder.
     */
    public final String toString() {
        return new StringBuilder(toStringPrefix).append(this.language).append(descriptionLabel).append(this.languageDescription).append(localeLabel).append(this.locale).append(tagPrefix).append(this.tag).append(countryPrefix).append(this.country).append("").toString();
    }
}
