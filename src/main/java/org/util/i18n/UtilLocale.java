package org.util.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Single shared instance over static state, so setLocale changes the messages for every caller.
 */
public class UtilLocale implements Localized {

    private final static Logger log = LoggerFactory.getLogger(UtilLocale.class);

    /**
     * The bundle loads on first use of anything touching LazyHolder, using the JVM default
     * language mapped to a supported one.
     */
    private static class LazyHolder {

        private static final String UTIL_BUNDLE_NAME = "org.util.resources.messages.messages";
        private static ResourceBundle UTIL_BUNDLE;
        private static UtilLocale UTIL_INSTANCE = new UtilLocale();

        static {
            UtilLocale.setUtilBundle(getUtilLocale(Locale.getDefault())); // Pre initialisation
        }
    }

    private UtilLocale() {
    }

    /**
     * Supported locale constants
     */
    public static Locale ENGLISH = new Locale("en");
    public static Locale FRENCH = new Locale("fr");
    public static Locale SPANISH = new Locale("es");
    public static Locale PORTUGUESE = new Locale("pt");

    /**
     * If locale language is French, Spanish or Portuguese, Util local is French, Spanish or Portuguese
     * respectively, otherwise, Util locale is English.
     *
     * @param locale
     * @return locale Util locale if language supported, otherwise english
     */
    public static Locale getUtilLocale(Locale locale) {
        // Only the language counts; country and variant are dropped, so fr_CA maps to FRENCH.
        return getUtilLocale(locale.getLanguage());
    }

    /**
     * Return Util locale which is French, Spanish,
     * Portuguese or English (default)
     *
     * If language is supported its locale is returned, otherwise
     * returns English
     *
     * @param isoCode language code
     * @return locale
     */
    public static Locale getUtilLocale(String isoCode) {
        // isoCode must not be null. The match is exact and case-sensitive, so "FR" gives ENGLISH.
        if (isoCode.equals(FRENCH.getLanguage())) {
            return FRENCH;
        } else if (isoCode.equals(SPANISH.getLanguage())) {
            return SPANISH;
        } else if (isoCode.equals(PORTUGUESE.getLanguage())) {
            return PORTUGUESE;
        } else {
            return ENGLISH;
        }
    }

    public static UtilLocale getUtilLocaleInstance() {
        return LazyHolder.UTIL_INSTANCE;
    }

    /**
     * Formats a question, with a leading inverted question mark in Spanish
     * @param text
     * @return
     */
    public static String getUtilQuestionString(String text) {
        // Goes by the locale of the bundle actually loaded, which can differ from the one
        // requested when ResourceBundle falls back.
        return (LazyHolder.UTIL_BUNDLE.getLocale().getLanguage().equals(SPANISH.getLanguage()))
                ? String.format("¿ %s ?", text)
                : String.format("%s ?", text);
    }

    /**
     * Appends a colon, preceded by a space in French
     * @param text
     * @return
     */
    public static String getUtilSemicolonString(String text) {
        // French gives "Nom :", other languages give "Name:".
        return (LazyHolder.UTIL_BUNDLE.getLocale().getLanguage().equals(FRENCH.getLanguage()))
                ? String.format("%s :", text)
                : String.format("%s:", text);
    }

    /**
     * If key is not contained, return key itself
     *
     * @param key
     * @return
     */
    public static String getUtilString(String key) {
        return (LazyHolder.UTIL_BUNDLE.containsKey(key)) ? LazyHolder.UTIL_BUNDLE.getString(key) : key;
    }

    public static boolean isUtilContainsKey(String key) {
        return LazyHolder.UTIL_BUNDLE.containsKey(key);
    }

    /**
     * Loads the Util resource bundle for the given locale
     *
     * @param locale
     */
    private static void setUtilBundle(Locale locale) {
        // A failed load is logged, not thrown, and UTIL_BUNDLE keeps its previous value, which is
        // null if the first load failed.
        try {
            LazyHolder.UTIL_BUNDLE
                    = ResourceBundle.getBundle(LazyHolder.UTIL_BUNDLE_NAME, locale);
            log.info("Util resource bundle '{}' '{}' loaded",
                    LazyHolder.UTIL_BUNDLE.getBaseBundleName(),
                    LazyHolder.UTIL_BUNDLE.getLocale());
        } catch (Exception ex) {
            log.error("Util resource bundle error", ex);
        }
    }

    @Override
    public void setLocale(Locale locale) {
        // Compared with the loaded bundle's locale, not the last requested one. If ResourceBundle
        // fell back, every call with that locale reloads. The locale is not mapped through
        // getUtilLocale.
        if (! locale.equals(LazyHolder.UTIL_BUNDLE.getLocale())) {
            log.info("Setting Util locale '{}'", locale);
            setUtilBundle(locale);
        }
    }
}
