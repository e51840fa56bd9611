/*
 * Treats a character as matching when a regular expression finds a hit in the one-character string
 * made from it.
 */
package org.util.guava.base;

import com.google.common.base.CharMatcher;

import java.util.regex.Pattern;

public final class RegexCharMatcher extends CharMatcher
{
    private final Pattern pattern;

    public RegexCharMatcher(final String regex)
    {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean matches(final char c) {
        // find() rather than matches(): a pattern such as "a|bc" still accepts 'a', and a pattern
        // that can match empty accepts every character.
        return pattern.matcher(Character.toString(c)).find();
    }

    public RegexCharMatcher(final Pattern pattern)
    {
        this.pattern = pattern;
    }
}
