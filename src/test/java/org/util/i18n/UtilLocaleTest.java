/*
 * Checks that UtilLocale serves translated texts and punctuation forms for whatever language is
 * set on its shared instance, and maps any Locale or language code onto one of its supported
 * languages. The language lives in one global instance read by every static getter, so each test
 * switches it through use and restore resets it afterwards from the JVM default locale, keeping
 * tests independent of the order they run in.
 */
package org.util.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class UtilLocaleTest {

    /**
     * Every static lookup below reads the language from this one shared instance, so a change here
     * affects all later lookups in the same JVM until it is changed again.
     */
    private static void use(Locale locale) {
        UtilLocale.getUtilLocaleInstance().setLocale(locale);
    }

    @AfterEach
    void restore() {
        use(UtilLocale.getUtilLocale(Locale.getDefault()));
    }

    @Test
    void givesTextsAndFormsPerLanguage() {
        use(UtilLocale.FRENCH);
        assertEquals("Entrez un nom", UtilLocale.getUtilString("EnterAName.text"));
        // French puts a space before the colon and before the question mark; Spanish also opens
        // the question with an inverted mark, but adds no space before the colon.
        assertEquals("Nom :", UtilLocale.getUtilSemicolonString("Nom"));
        assertEquals("Nom ?", UtilLocale.getUtilQuestionString("Nom"));
        use(UtilLocale.SPANISH);
        assertEquals("Introduzca un nombre", UtilLocale.getUtilString("EnterAName.text"));
        assertEquals("¿ Nombre ?", UtilLocale.getUtilQuestionString("Nombre"));
        assertEquals("Nombre:", UtilLocale.getUtilSemicolonString("Nombre"));
        use(UtilLocale.PORTUGUESE);
        assertEquals("Digite um nome", UtilLocale.getUtilString("EnterAName.text"));
        use(UtilLocale.ENGLISH);
        assertEquals("Enter a name", UtilLocale.getUtilString("EnterAName.text"));
        assertEquals("Name:", UtilLocale.getUtilSemicolonString("Name"));
    }

    @Test
    void givesEnglishUnderAnotherDefaultLocale() {
        // Shows that lookups follow the language set on UtilLocale and not Locale.getDefault; the
        // default is put back in finally so a failed assertion cannot leak FRENCH into other
        // tests.
        Locale previous = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            use(UtilLocale.ENGLISH);
            assertEquals("Enter a name", UtilLocale.getUtilString("EnterAName.text"));
        } finally {
            Locale.setDefault(previous);
        }
    }

    @Test
    void returnsUnknownKeyAndMapsLanguages() {
        // An unknown key comes back unchanged instead of failing, which is why isUtilContainsKey
        // is needed to tell a real translation from a miss.
        assertEquals("No.such.key", UtilLocale.getUtilString("No.such.key"));
        assertFalse(UtilLocale.isUtilContainsKey("No.such.key"));
        // Only the language part decides: Canadian French maps to FRENCH and Brazilian Portuguese
        // to PORTUGUESE, while the code "FR" in capitals is not matched and falls back to ENGLISH.
        assertEquals(UtilLocale.FRENCH, UtilLocale.getUtilLocale(Locale.CANADA_FRENCH));
        assertEquals(UtilLocale.PORTUGUESE, UtilLocale.getUtilLocale(new Locale("pt", "BR")));
        assertEquals(UtilLocale.SPANISH, UtilLocale.getUtilLocale("es"));
        assertEquals(UtilLocale.ENGLISH, UtilLocale.getUtilLocale(Locale.GERMAN));
        assertEquals(UtilLocale.ENGLISH, UtilLocale.getUtilLocale("FR"));
    }
}
