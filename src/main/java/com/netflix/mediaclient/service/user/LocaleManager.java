/*
 * Keeps the app's UI locale by matching requested locale tags against a fixed list of supported
 * locales, and can request on-demand language resources for the matched languages. Creating an
 * instance reads the persisted locale tag and excluded languages from PreferenceStore. When an
 * excluded set is found, the constructor calls setExcludedLocales, which rebuilds the supported
 * list and re-runs setLocaleTag. setLocaleTag resolves a tag through findMatchingLocale, falls
 * back to defaultLocale, and writes the result to the static currentLocale and to preferences.
 * resolveCurrentLocale reads that shared static state, then persisted values, then the system
 * default, and a stored language/country pair can replace the result.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeviceLocale;
import com.netflix.cl.model.context.UiLocale;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.l10n.UserLocale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The static currentLocale and storedLocale are shared by every instance, so a second
 * LocaleManager sees and changes the locale set by the first. The instance fields hold the
 * supported list and the exclusions used to build it.
 */
public final class LocaleManager {
    /**
     * Every static String below is assigned only in initStrings, and the static initializer calls
     * it once at class load. They are log messages, preference keys, and the language codes,
     * countries and display names used by buildSupportedLocales.
     */
    static String LANGUAGE_13_CODE;
    static String MSG_NO_REQUESTED_LOCALES;
    static String LANGUAGE_10_DISPLAY_NAME;
    static String MSG_NO_MATCH_DEFAULT_SEPARATOR;
    static String LANGUAGE_1_REGION_2_COUNTRY;
    static String LANGUAGE_19_CODE;
    static String MSG_LOCALE_UNCHANGED_PREFIX;
    static String LANGUAGE_18_DISPLAY_NAME;
    static String LANGUAGE_2_REGION_2_COUNTRY;
    static String LANGUAGE_21_DISPLAY_NAME;
    static String ENGLISH_REGION_3_COUNTRY;
    static String PREF_KEY_LOCALE;
    static String LANGUAGE_16_DISPLAY_NAME;
    static String LANGUAGE_13_DISPLAY_NAME;
    static String LANGUAGE_2_REGION_1_COUNTRY;
    static String TRADITIONAL_CHINESE_REGION_3_COUNTRY;
    static String LANGUAGE_20_DISPLAY_NAME;
    static String TRADITIONAL_CHINESE_REGION_2_COUNTRY;
    static String MSG_USING_CURRENT_LOCALE;
    static String LANGUAGE_23_CODE;
    static String MSG_INSTALL_SESSION_SEPARATOR;
    static String LANGUAGE_15_CODE;
    static String LANGUAGE_17_CODE;
    static String LANGUAGE_16_CODE;
    static String LANGUAGE_18_CODE;
    static String LANGUAGE_2_DISPLAY_NAME;
    static String ENGLISH_DISPLAY_NAME;
    static String LANGUAGE_2_REGION_1_DISPLAY_NAME;
    static String SIMPLIFIED_CHINESE_REGION_2_COUNTRY;
    static String ENGLISH_UK_DISPLAY_NAME;
    static String ITALIAN_DISPLAY_NAME;
    static String TRADITIONAL_CHINESE_REGION_1_COUNTRY;
    static String ENGLISH_REGION_4_COUNTRY;
    static String FRENCH_DISPLAY_NAME;
    static String LANGUAGE_7_DISPLAY_NAME;
    static String ENGLISH_REGION_1_DISPLAY_NAME;
    static String PREF_KEY_LANGUAGE_OVERRIDE;
    static String ENGLISH_REGION_1_COUNTRY;
    static String LANGUAGE_11_DISPLAY_NAME;
    static String PREF_KEY_COUNTRY_OVERRIDE;
    static String MSG_INDEX_SEPARATOR;
    static String LANGUAGE_3_DISPLAY_NAME;
    static String LANGUAGE_8_DISPLAY_NAME;
    static String LANGUAGE_22_DISPLAY_NAME;
    static String LANGUAGE_12_DISPLAY_NAME;
    static String MSG_LOCALE_CHANGED_SEPARATOR;
    static String LANGUAGE_2_REGION_2_DISPLAY_NAME;
    static String ENGLISH_REGION_4_DISPLAY_NAME;
    static String LANGUAGE_22_CODE;
    static String LANGUAGE_12_CODE;
    static String LANGUAGE_5_CODE;
    static String LANGUAGE_24_DISPLAY_NAME;
    static String LANGUAGE_1_DISPLAY_NAME;
    static String LANGUAGE_5_DISPLAY_NAME;
    static String TAG;
    /**
     * Set only by setLocaleTag. It takes priority over every other source in resolveCurrentLocale.
     */
    public static UserLocale currentLocale;
    static String LANGUAGE_19_DISPLAY_NAME;
    static String LANGUAGE_15_DISPLAY_NAME;
    static String MSG_BEST_MATCH_PREFIX;
    static String MSG_USING_DEFAULT_LOCALE;
    static String LANGUAGE_1_CODE;
    static String LANGUAGE_8_CODE;
    /**
     * Cache of the persisted locale tag. It is filled by the constructor or by
     * resolveCurrentLocale, and setExcludedLocales clears it when its language becomes excluded.
     */
    public static UserLocale storedLocale;
    static String FRENCH_CANADA_DISPLAY_NAME;
    static String LANGUAGE_14_CODE;
    static String MSG_USING_STORED_LOCALE;
    static String MSG_PARSED_TOKEN_PREFIX;
    static String ENGLISH_REGION_3_DISPLAY_NAME;
    static String LANGUAGE_4_CODE;
    static String LANGUAGE_23_DISPLAY_NAME;
    static String MSG_INSTALL_FAILED;
    static String MSG_LOCALE_OVERRIDE;
    static String ENGLISH_REGION_2_DISPLAY_NAME;
    static String MSG_DOWNLOAD_ERROR;
    static String LANGUAGE_10_CODE;
    static String MSG_EXACT_MATCH_PREFIX;
    static String MSG_LOCALE_CHANGED_PREFIX;
    static String GERMAN_DISPLAY_NAME;
    static String LANGUAGE_3_CODE;
    static String SIMPLIFIED_CHINESE_DISPLAY_NAME;
    static String LANGUAGE_7_CODE;
    static String LANGUAGE_9_DISPLAY_NAME;
    static String ENGLISH_US_DISPLAY_NAME;
    static String LANGUAGE_14_DISPLAY_NAME;
    static String MSG_STORED_LOCALE_FOUND;
    static String LANGUAGE_9_CODE;
    static String ENGLISH_REGION_2_COUNTRY;
    static String LANGUAGE_4_DISPLAY_NAME;
    static String MSG_SET_LOCALE_TAG;
    static String JAPANESE_DISPLAY_NAME;
    static String LANGUAGE_1_REGION_1_DISPLAY_NAME;
    static String MSG_EMPTY_LOCALE_TAG;
    static String MSG_REQUESTED_LOCALE_PREFIX;
    static String LANGUAGE_1_REGION_1_COUNTRY;
    static String MSG_NO_MATCH_PREFIX;
    static String LANGUAGE_11_CODE;
    static String LANGUAGE_6_CODE;
    static String LANGUAGE_24_CODE;
    static String SIMPLIFIED_CHINESE_REGION_1_COUNTRY;
    static String MSG_CANDIDATE_MATCH_PREFIX;
    static String KOREAN_DISPLAY_NAME;
    static String LANGUAGE_6_DISPLAY_NAME;
    static String LANGUAGE_LIST_DELIMITER;
    static String LANGUAGE_2_CODE;
    static String MSG_SUPPORTED_LOCALE_PREFIX;
    static String LANGUAGE_21_CODE;
    static String MSG_READING_STORED_LOCALE;
    static String LANGUAGE_1_REGION_2_DISPLAY_NAME;
    static String MSG_STORED_LOCALE_VALUE_PREFIX;
    static String LANGUAGE_20_CODE;
    static String TRADITIONAL_CHINESE_DISPLAY_NAME;
    static String LANGUAGE_17_DISPLAY_NAME;
    static String MSG_INSTALL_STARTED_PREFIX;
    static String MSG_SYSTEM_LOCALE_TAG;
    /**
     * Last tag given to setLocaleTag, with null or blank changed to the empty tag, or the
     * persisted tag read by the constructor. setExcludedLocales passes it back to setLocaleTag, so
     * the current choice is re-matched against a new supported list.
     */
    public String localeTag;
    /**
     * Assigned inside buildSupportedLocales before exclusions are removed. It therefore stays the
     * language-only English entry even when English is excluded, and setLocaleTag uses it whenever
     * nothing matches.
     */
    public UserLocale defaultLocale;
    /**
     * Language codes removed from supportedLocales. It is declared before supportedLocales, so the
     * field initializer below sees this empty set and removes nothing on the first build.
     */
    public Set excludedLocales = Collections.emptySet();
    /**
     * Built during field initialization, before the constructor body runs. This also sets
     * defaultLocale, so that field is non-null from construction onward.
     */
    public ArrayList supportedLocales = this.buildSupportedLocales();
    /**
     * Overwritten in the constructor with the same system language, or with English if that is
     * null. The value is then sent to the logger as the device locale.
     */
    public String languageCode = LocaleManager.getDefaultUserLocale().getLanguage();
    public final Context context;

    static {
        // Static strings must be assigned before any instance exists, because the field
        // initializer buildSupportedLocales reads them.
        initStrings(false);
    }

    /**
     * Order matters here. Field initializers have already built supportedLocales with no
     * exclusions. The body then loads the persisted tag, and only after that applies the persisted
     * exclusions, so setExcludedLocales can re-match that tag.
     */
    public LocaleManager(Context context) {
        super();
        this.context = context;
        Log.debug(LocaleManager.TAG, LocaleManager.MSG_SYSTEM_LOCALE_TAG, new Object[]{UserLocale.getLocaleTag(context)});
        this.languageCode = LocaleManager.getDefaultUserLocale().getLanguage();
        // The null check keeps the device-locale context from ever carrying a null language.
        if (this.languageCode == null) {
            this.languageCode = Locale.ENGLISH.getLanguage();
        }

        Logger.INSTANCE.addContext(new DeviceLocale(this.languageCode));
        // A persisted tag is cached as storedLocale and also kept as localeTag. This gives
        // setExcludedLocales a tag to re-apply.
        String storedTag = PreferenceStore.getString(context, LocaleManager.PREF_KEY_LOCALE, null);
        if (storedTag != null) {
            LocaleManager.storedLocale = new UserLocale(storedTag);
            this.localeTag = storedTag;
        }

        Set storedExcludedLocales = PreferenceStore.loadExcludedLocales(context);

        // setLocaleTag runs here only when persisted exclusions exist. Without them, currentLocale
        // stays untouched by construction, and resolveCurrentLocale falls through to the stored or
        // default locale.
        if (storedExcludedLocales != null) {
            this.setExcludedLocales(storedExcludedLocales);
        }

    }

    /**
     * Assigns every static string. When called with true, it first calls itself with false, so the
     * full set of assignments runs twice. The static initializer passes false, so assignments run
     * once at class load.
     */
    public static void initStrings(boolean shouldInit) {
        if (shouldInit) {
            LocaleManager.initStrings(false);
        }

        LocaleManager.TRADITIONAL_CHINESE_REGION_3_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.MSG_SET_LOCALE_TAG = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_REGION_2_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.TRADITIONAL_CHINESE_REGION_2_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_5_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.PREF_KEY_COUNTRY_OVERRIDE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_12_CODE = ObfuscatedStrings.decode("");
        LocaleManager.KOREAN_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_PARSED_TOKEN_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_6_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_14_CODE = ObfuscatedStrings.decode("");
        LocaleManager.MSG_CANDIDATE_MATCH_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_REGION_4_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.SIMPLIFIED_CHINESE_REGION_1_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_10_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_1_REGION_2_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_20_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_EMPTY_LOCALE_TAG = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_23_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_USING_STORED_LOCALE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_16_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.SIMPLIFIED_CHINESE_REGION_2_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.TRADITIONAL_CHINESE_REGION_1_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_12_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_NO_REQUESTED_LOCALES = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_1_REGION_1_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_REGION_1_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_8_CODE = ObfuscatedStrings.decode("");
        LocaleManager.PREF_KEY_LANGUAGE_OVERRIDE = ObfuscatedStrings.decode("");
        LocaleManager.TAG = ObfuscatedStrings.decode("");
        LocaleManager.MSG_STORED_LOCALE_VALUE_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.FRENCH_CANADA_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_LOCALE_UNCHANGED_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_5_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_13_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_INSTALL_FAILED = ObfuscatedStrings.decode("");
        LocaleManager.PREF_KEY_LOCALE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_22_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_EXACT_MATCH_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.MSG_STORED_LOCALE_FOUND = ObfuscatedStrings.decode("");
        LocaleManager.MSG_USING_DEFAULT_LOCALE = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_REGION_3_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_READING_STORED_LOCALE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_2_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_8_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_USING_CURRENT_LOCALE = ObfuscatedStrings.decode("");
        LocaleManager.FRENCH_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_2_REGION_1_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_18_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_17_CODE = ObfuscatedStrings.decode("");
        LocaleManager.MSG_NO_MATCH_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.TRADITIONAL_CHINESE_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_LOCALE_CHANGED_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_LIST_DELIMITER = ObfuscatedStrings.decode("");
        LocaleManager.MSG_LOCALE_CHANGED_SEPARATOR = ObfuscatedStrings.decode("");
        LocaleManager.SIMPLIFIED_CHINESE_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_6_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_16_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_11_CODE = ObfuscatedStrings.decode("");
        LocaleManager.MSG_BEST_MATCH_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_REGION_1_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_US_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_24_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_11_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_1_REGION_2_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_13_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_1_REGION_1_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_2_REGION_2_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_18_CODE = ObfuscatedStrings.decode("");
        LocaleManager.GERMAN_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.JAPANESE_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_22_CODE = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_UK_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_2_REGION_2_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_DOWNLOAD_ERROR = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_7_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_21_CODE = ObfuscatedStrings.decode("");
        LocaleManager.MSG_INDEX_SEPARATOR = ObfuscatedStrings.decode("");
        LocaleManager.MSG_SUPPORTED_LOCALE_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.MSG_INSTALL_SESSION_SEPARATOR = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_20_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_2_REGION_1_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_10_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_3_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_3_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_7_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_14_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_1_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_REGION_2_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_SYSTEM_LOCALE_TAG = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_4_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_2_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_17_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_19_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_REGION_3_COUNTRY = ObfuscatedStrings.decode("");
        LocaleManager.MSG_REQUESTED_LOCALE_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.ITALIAN_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_9_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_21_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.ENGLISH_REGION_4_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_23_CODE = ObfuscatedStrings.decode("");
        LocaleManager.MSG_INSTALL_STARTED_PREFIX = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_15_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_24_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.MSG_LOCALE_OVERRIDE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_4_DISPLAY_NAME = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_1_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_19_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_15_CODE = ObfuscatedStrings.decode("");
        LocaleManager.LANGUAGE_9_CODE = ObfuscatedStrings.decode("");
        LocaleManager.MSG_NO_MATCH_DEFAULT_SEPARATOR = ObfuscatedStrings.decode("");
    }

    /**
     * Builds a UserLocale from the JVM default locale's language, country and display language,
     * and creates a new instance on each call. It is used as the final fallback in
     * resolveCurrentLocale and as the device language source.
     */
    public static UserLocale getDefaultUserLocale() {
        Locale systemLocale = Locale.getDefault();
        return new UserLocale(systemLocale.getLanguage(), systemLocale.getCountry(), systemLocale.getDisplayLanguage());
    }

    /**
     * List order is significant, because findMatchingLocale returns the earliest same-language
     * entry when no exact match exists. Each language-only entry comes before its regional
     * variants. Before exclusions are removed, the list holds 49 entries.
     */
    public final ArrayList buildSupportedLocales() {
        Locale english = Locale.ENGLISH;
        // The language-only English entry is recorded as defaultLocale and placed at index 0. A
        // request that matches no entry falls back to it in setLocaleTag.
        this.defaultLocale = new UserLocale(english.getLanguage(), null, LocaleManager.ENGLISH_DISPLAY_NAME);
        ArrayList locales = new ArrayList();
        locales.add(this.defaultLocale);
        Locale us = Locale.US;
        locales.add(new UserLocale(us.getLanguage(), us.getCountry(), LocaleManager.ENGLISH_US_DISPLAY_NAME));

        Locale uk = Locale.UK;

        locales.add(new UserLocale(uk.getLanguage(), uk.getCountry(), LocaleManager.ENGLISH_UK_DISPLAY_NAME));
        locales.add(new UserLocale(english.getLanguage(), LocaleManager.ENGLISH_REGION_1_COUNTRY, LocaleManager.ENGLISH_REGION_1_DISPLAY_NAME));
        locales.add(new UserLocale(english.getLanguage(), LocaleManager.ENGLISH_REGION_2_COUNTRY, LocaleManager.ENGLISH_REGION_2_DISPLAY_NAME));
        locales.add(new UserLocale(english.getLanguage(), LocaleManager.ENGLISH_REGION_3_COUNTRY, LocaleManager.ENGLISH_REGION_3_DISPLAY_NAME));
        locales.add(new UserLocale(english.getLanguage(), LocaleManager.ENGLISH_REGION_4_COUNTRY, LocaleManager.ENGLISH_REGION_4_DISPLAY_NAME));
        Locale french = Locale.FRENCH;

        locales.add(new UserLocale(french.getLanguage(), null, LocaleManager.FRENCH_DISPLAY_NAME));
        // French Canada uses the well-known CA country code from Locale.CANADA, and comes after
        // language-only French.
        locales.add(new UserLocale(french.getLanguage(), Locale.CANADA.getCountry(), LocaleManager.FRENCH_CANADA_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_1_CODE, null, LocaleManager.LANGUAGE_1_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_1_CODE, LocaleManager.LANGUAGE_1_REGION_1_COUNTRY, LocaleManager.LANGUAGE_1_REGION_1_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_1_CODE, LocaleManager.LANGUAGE_1_REGION_2_COUNTRY, LocaleManager.LANGUAGE_1_REGION_2_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_2_CODE, null, LocaleManager.LANGUAGE_2_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_2_CODE, LocaleManager.LANGUAGE_2_REGION_1_COUNTRY, LocaleManager.LANGUAGE_2_REGION_1_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_2_CODE, LocaleManager.LANGUAGE_2_REGION_2_COUNTRY, LocaleManager.LANGUAGE_2_REGION_2_DISPLAY_NAME));
        // The language-only Chinese entry reuses the simplified display name and comes before
        // every regional Chinese entry. Locale.SIMPLIFIED_CHINESE and Locale.TRADITIONAL_CHINESE
        // both have language zh, so a same-language fallback for any Chinese request lands here
        // first.
        locales.add(new UserLocale(Locale.CHINESE.getLanguage(), null, LocaleManager.SIMPLIFIED_CHINESE_DISPLAY_NAME));
        Locale simplifiedChinese = Locale.SIMPLIFIED_CHINESE;
        locales.add(new UserLocale(simplifiedChinese.getLanguage(), simplifiedChinese.getCountry(), LocaleManager.SIMPLIFIED_CHINESE_DISPLAY_NAME));
        Locale traditionalChinese = Locale.TRADITIONAL_CHINESE;
        locales.add(new UserLocale(traditionalChinese.getLanguage(), traditionalChinese.getCountry(), LocaleManager.TRADITIONAL_CHINESE_DISPLAY_NAME));
        locales.add(new UserLocale(simplifiedChinese.getLanguage(), LocaleManager.SIMPLIFIED_CHINESE_REGION_1_COUNTRY, LocaleManager.SIMPLIFIED_CHINESE_DISPLAY_NAME));
        locales.add(new UserLocale(traditionalChinese.getLanguage(), LocaleManager.TRADITIONAL_CHINESE_REGION_1_COUNTRY, LocaleManager.TRADITIONAL_CHINESE_DISPLAY_NAME));
        locales.add(new UserLocale(traditionalChinese.getLanguage(), LocaleManager.TRADITIONAL_CHINESE_REGION_2_COUNTRY, LocaleManager.TRADITIONAL_CHINESE_DISPLAY_NAME));
        locales.add(new UserLocale(simplifiedChinese.getLanguage(), LocaleManager.SIMPLIFIED_CHINESE_REGION_2_COUNTRY, LocaleManager.SIMPLIFIED_CHINESE_DISPLAY_NAME));
        locales.add(new UserLocale(traditionalChinese.getLanguage(), LocaleManager.TRADITIONAL_CHINESE_REGION_3_COUNTRY, LocaleManager.TRADITIONAL_CHINESE_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_3_CODE, null, LocaleManager.LANGUAGE_3_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_4_CODE, null, LocaleManager.LANGUAGE_4_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_5_CODE, null, LocaleManager.LANGUAGE_5_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_6_CODE, null, LocaleManager.LANGUAGE_6_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_7_CODE, null, LocaleManager.LANGUAGE_7_DISPLAY_NAME));
        locales.add(new UserLocale(Locale.GERMAN.getLanguage(), null, LocaleManager.GERMAN_DISPLAY_NAME));
        locales.add(new UserLocale(Locale.JAPAN.getLanguage(), null, LocaleManager.JAPANESE_DISPLAY_NAME));
        locales.add(new UserLocale(Locale.ITALY.getLanguage(), null, LocaleManager.ITALIAN_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_8_CODE, null, LocaleManager.LANGUAGE_8_DISPLAY_NAME));
        locales.add(new UserLocale(Locale.KOREAN.getLanguage(), null, LocaleManager.KOREAN_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_9_CODE, null, LocaleManager.LANGUAGE_9_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_10_CODE, null, LocaleManager.LANGUAGE_10_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_11_CODE, null, LocaleManager.LANGUAGE_11_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_12_CODE, null, LocaleManager.LANGUAGE_12_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_13_CODE, null, LocaleManager.LANGUAGE_13_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_14_CODE, null, LocaleManager.LANGUAGE_14_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_15_CODE, null, LocaleManager.LANGUAGE_15_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_16_CODE, null, LocaleManager.LANGUAGE_16_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_17_CODE, null, LocaleManager.LANGUAGE_17_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_18_CODE, null, LocaleManager.LANGUAGE_18_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_19_CODE, null, LocaleManager.LANGUAGE_19_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_20_CODE, null, LocaleManager.LANGUAGE_20_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_21_CODE, null, LocaleManager.LANGUAGE_21_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_22_CODE, null, LocaleManager.LANGUAGE_22_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_23_CODE, null, LocaleManager.LANGUAGE_23_DISPLAY_NAME));
        locales.add(new UserLocale(LocaleManager.LANGUAGE_24_CODE, null, LocaleManager.LANGUAGE_24_DISPLAY_NAME));
        // Exclusion compares language codes only, so excluding a language removes its
        // language-only entry and all its regional entries together. For example, excluding zh
        // removes all eight Chinese entries.
        locales.removeIf((Predicate<UserLocale>) userLocale -> this.excludedLocales.contains(userLocale.getLanguage()));
        return locales;
    }

    /**
     * Returns the first available value from this order: currentLocale, then storedLocale, then
     * the persisted tag (which is also cached), then the system default. A stored language/country
     * override then replaces that result. Only the persisted-tag branch writes shared state, and
     * the override is re-read from preferences on every call.
     */
    public final UserLocale resolveCurrentLocale() {
        UserLocale currentLocale;
        if (LocaleManager.currentLocale != null) {
            Log.debug(LocaleManager.TAG, LocaleManager.MSG_USING_CURRENT_LOCALE);
            currentLocale = LocaleManager.currentLocale;
        } else if (LocaleManager.storedLocale != null) {
            Log.debug(LocaleManager.TAG, LocaleManager.MSG_USING_STORED_LOCALE);
            currentLocale = LocaleManager.storedLocale;
        } else {
            Log.debug(LocaleManager.TAG, LocaleManager.MSG_READING_STORED_LOCALE);
            // This branch is reached only when both statics are null. Caching the result as
            // storedLocale means later calls skip this preference read.
            String storedTag = PreferenceStore.getString(this.context, LocaleManager.PREF_KEY_LOCALE, null);
            if (Log.debugEnabled) {
                Log.debug(LocaleManager.TAG, LocaleManager.MSG_STORED_LOCALE_VALUE_PREFIX + storedTag);
            }

            if (storedTag != null) {
                Log.debug(LocaleManager.TAG, LocaleManager.MSG_STORED_LOCALE_FOUND);
                currentLocale = new UserLocale(storedTag);
                LocaleManager.storedLocale = currentLocale;
            } else {
                Log.debug(LocaleManager.TAG, LocaleManager.MSG_USING_DEFAULT_LOCALE);
                // The system default is not cached, so it reflects the JVM locale at the time of
                // each call.
                currentLocale = LocaleManager.getDefaultUserLocale();
            }
        }

        // A stored language and country pair overrides the resolved locale
        String overrideLanguage = PreferenceStore.getString(this.context, LocaleManager.PREF_KEY_LANGUAGE_OVERRIDE, null);
        String overrideCountry = PreferenceStore.getString(this.context, LocaleManager.PREF_KEY_COUNTRY_OVERRIDE, null);
        // Both values must be non-empty. A language without a country, or a country without a
        // language, is ignored.
        if (!StringUtils.isEmpty(overrideCountry) && !StringUtils.isEmpty(overrideLanguage)) {
            Log.debug(LocaleManager.TAG, LocaleManager.MSG_LOCALE_OVERRIDE, new Object[]{overrideLanguage, overrideCountry});
            // The override locale gets an empty display name and is never written to currentLocale
            // or preferences.
            currentLocale = new UserLocale(overrideLanguage, overrideCountry, "");
        }

        return currentLocale;
    }

    /**
     * Turns each requested tag into a supported language and asks the split-install service to
     * fetch those language resources. The call returns at once, and the install result only
     * reaches the success and failure listeners, which log it.
     */
    public final void downloadAppLanguageResources(Set locales) {
        // An empty request set returns before any install manager is created.
        if (locales.isEmpty()) {
            return;
        }
        try {
            // Each tag goes through findMatchingLocale, so unsupported or excluded languages drop
            // out as null, and only the language code is kept. For example, two tags that both
            // match English yield the language twice.
            List<String> languages = ((Set<String>) locales).stream().map(this::findMatchingLocale).filter(Objects::nonNull).map(UserLocale::getLanguage).collect(Collectors.toList());
            SplitInstallRequest.Builder requestBuilder = SplitInstallRequest.newBuilder();
            // Locale.forLanguageTag turns each language code into a Locale for the request
            // builder.
            languages.forEach(language -> requestBuilder.addLanguage(Locale.forLanguageTag(language)));
            // The joined string is captured by the success listener to log which languages the
            // session covers.
            String joinedLanguages = String.join(LocaleManager.LANGUAGE_LIST_DELIMITER, languages);
            SplitInstallManagerFactory.create(this.context)
                    .startInstall(requestBuilder.build())
                    .addOnSuccessListener(sessionId -> Log.debug(LocaleManager.TAG, LocaleManager.MSG_INSTALL_STARTED_PREFIX + joinedLanguages + LocaleManager.MSG_INSTALL_SESSION_SEPARATOR + sessionId))
                    .addOnFailureListener(exception -> Log.error(LocaleManager.TAG, LocaleManager.MSG_INSTALL_FAILED, new Object[]{exception}));
        } catch (Throwable throwable) {
            // Any Throwable thrown while building or starting the request is logged here and not
            // rethrown. Asynchronous failures are reported through the failure listener instead.
            Log.error(LocaleManager.TAG, LocaleManager.MSG_DOWNLOAD_ERROR, new Object[]{throwable});
        }
    }

    /**
     * Returns the supported locale equal to a requested one, else the first supported locale
     * of the same language, else null.
     */
    public final UserLocale findMatchingLocale(String localeSpec) {
        // An empty spec yields no tokens, so this method returns null, and setLocaleTag then
        // chooses defaultLocale.
        StringTokenizer tokenizer = new StringTokenizer(localeSpec, "");
        UserLocale[] requestedLocales;
        if (tokenizer.countTokens() < 1) {
            requestedLocales = new UserLocale[0];
        } else {
            // The array is sized by the token count before any token is taken, and each token is
            // parsed into a UserLocale in order.
            requestedLocales = new UserLocale[tokenizer.countTokens()];
            int index = 0;
            while (tokenizer.hasMoreTokens()) {
                UserLocale parsedLocale = new UserLocale(tokenizer.nextToken());
                // The parsed-token log numbers tokens from 1, while the array is filled from index
                // 0.
                int nextIndex = index + 1;
                requestedLocales[index] = parsedLocale;
                if (Log.debugEnabled) {
                    Log.debug(LocaleManager.TAG, LocaleManager.MSG_PARSED_TOKEN_PREFIX + nextIndex + "" + parsedLocale);
                }
                index = nextIndex;
            }
        }

        if (requestedLocales.length < 1) {
            Log.warn(LocaleManager.TAG, LocaleManager.MSG_NO_REQUESTED_LOCALES);
            return null;
        }

        UserLocale userLocale = null;

        // Requested locales are scanned in order, and each one is compared with every supported
        // locale in list order. An exact match returns at once, even from a later requested
        // locale. For example, if the first request only shares a language with entry 0 but the
        // second exactly equals entry 5, entry 5 is returned.
        for (int requestedIndex = 0; requestedIndex < requestedLocales.length; requestedIndex++) {
            if (Log.debugEnabled) {
                Log.debug(LocaleManager.TAG, LocaleManager.MSG_REQUESTED_LOCALE_PREFIX + requestedIndex + LocaleManager.MSG_INDEX_SEPARATOR + requestedLocales[requestedIndex]);
            }

            for (int supportedIndex = 0; supportedIndex < this.supportedLocales.size(); supportedIndex++) {
                UserLocale supportedLocale = (UserLocale) this.supportedLocales.get(supportedIndex);
                if (Log.debugEnabled) {
                    Log.debug(LocaleManager.TAG, LocaleManager.MSG_SUPPORTED_LOCALE_PREFIX + supportedIndex + LocaleManager.MSG_INDEX_SEPARATOR + supportedLocale);
                }

                if (requestedLocales[requestedIndex] != null) {
                    // An entry becomes a candidate when it either equals the requested locale or
                    // isSameLanguage holds between them.
                    if (requestedLocales[requestedIndex].equals(supportedLocale) || requestedLocales[requestedIndex].isSameLanguage(supportedLocale)) {
                        if (Log.debugEnabled) {
                            Log.debug(LocaleManager.TAG, LocaleManager.MSG_CANDIDATE_MATCH_PREFIX + supportedIndex + LocaleManager.MSG_INDEX_SEPARATOR + supportedLocale);
                        }

                        if (requestedLocales[requestedIndex].equals(supportedLocale)) {
                            if (Log.debugEnabled) {
                                Log.debug(LocaleManager.TAG, LocaleManager.MSG_EXACT_MATCH_PREFIX + supportedIndex + LocaleManager.MSG_INDEX_SEPARATOR + supportedLocale);
                            }

                            return supportedLocale;
                        }

                        // Only the first candidate seen across all requested locales is kept.
                        // Later same-language matches never replace it, so the earliest entry in
                        // supportedLocales order wins for the first request that has one.
                        if (userLocale == null) {
                            userLocale = supportedLocale;
                        }
                    }
                }
            }
        }

        if (Log.debugEnabled) {
            Log.debug(LocaleManager.TAG, LocaleManager.MSG_BEST_MATCH_PREFIX + userLocale);
        }

        // Null here means no requested locale shared a language with any supported entry.
        return userLocale;
    }

    /**
     * Replaces the exclusions, persists them, and rebuilds supportedLocales. It then re-applies
     * localeTag, so currentLocale moves away from a language that is now excluded.
     */
    public final void setExcludedLocales(Set excludedLocales) {
        this.excludedLocales = excludedLocales;
        PreferenceStore.saveExcludedLocales(this.context, excludedLocales);
        // The rebuild must happen before setLocaleTag below, because findMatchingLocale reads
        // supportedLocales.
        this.supportedLocales = this.buildSupportedLocales();

        // Dropping a stored locale whose language is now excluded stops resolveCurrentLocale from
        // returning it. The persisted preference is then rewritten by setLocaleTag.
        if (LocaleManager.storedLocale != null && excludedLocales.contains(LocaleManager.storedLocale.getLanguage())) {
            LocaleManager.storedLocale = null;
        }

        // localeTag may be null here, for example during construction without a persisted tag.
        // setLocaleTag then treats it as empty and selects defaultLocale.
        this.setLocaleTag(this.localeTag);
    }

    /**
     * Matches the tag against supportedLocales, falls back to defaultLocale, publishes the result
     * as the shared currentLocale, and persists the matched tag. The raw input is not persisted.
     */
    public final void setLocaleTag(String localeTag) {
        Log.debug(LocaleManager.TAG, LocaleManager.MSG_SET_LOCALE_TAG, new Object[]{localeTag});

        // A null or whitespace-only tag is normalized before matching, so findMatchingLocale never
        // receives null from here.
        if (localeTag == null || "".equals(localeTag.trim())) {
            Log.info(LocaleManager.TAG, LocaleManager.MSG_EMPTY_LOCALE_TAG);
            localeTag = "";
        }

        // The normalized tag is kept even when it matches nothing. A later setExcludedLocales call
        // retries it against the rebuilt list.
        this.localeTag = localeTag;
        UserLocale matchingLocale = this.findMatchingLocale(localeTag);

        // defaultLocale is set during field initialization, so after this fallback matchingLocale
        // refers to that entry rather than null.
        if (matchingLocale == null) {
            Log.warn(LocaleManager.TAG, LocaleManager.MSG_NO_MATCH_PREFIX + localeTag + LocaleManager.MSG_NO_MATCH_DEFAULT_SEPARATOR + this.defaultLocale);
            matchingLocale = this.defaultLocale;
        }

        // The comparison only chooses which debug message to log. currentLocale is assigned below
        // in either case.
        boolean equals = LocaleManager.currentLocale != null && LocaleManager.currentLocale.equals(matchingLocale);

        if (equals) {
            if (Log.debugEnabled) {
                Log.debug(LocaleManager.TAG, LocaleManager.MSG_LOCALE_UNCHANGED_PREFIX + LocaleManager.currentLocale.tag);
            }
        } else if (Log.debugEnabled) {
            Log.debug(LocaleManager.TAG, LocaleManager.MSG_LOCALE_CHANGED_PREFIX + LocaleManager.currentLocale + LocaleManager.MSG_LOCALE_CHANGED_SEPARATOR + matchingLocale);
        }

        // This write is visible to every instance, and it makes resolveCurrentLocale return this
        // locale ahead of storedLocale and the persisted tag.
        LocaleManager.currentLocale = matchingLocale;

        if (matchingLocale != null) {
            // Persisting matchingLocale.tag stores the supported form of the locale. For example,
            // a request that only matched by language is saved as that entry's tag, and later
            // constructor runs read it back as storedLocale.
            PreferenceStore.putString(this.context, LocaleManager.PREF_KEY_LOCALE, matchingLocale.tag);
            // The logger receives only the language of the chosen UI locale, alongside the device
            // language added in the constructor.
            Logger.INSTANCE.addContext(new UiLocale(matchingLocale.getLanguage()));
        } else {
            PreferenceStore.remove(this.context, LocaleManager.PREF_KEY_LOCALE);
        }
    }
}
