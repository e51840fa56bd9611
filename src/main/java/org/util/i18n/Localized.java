/*
 * Accepts a Locale set from outside.
 */
package org.util.i18n;

import java.util.Locale;

public interface Localized {

    public void setLocale(Locale locale);
}
