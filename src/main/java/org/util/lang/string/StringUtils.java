/*
 * String helpers: quoting of single values, plus Iterable mappers built on Guava's
 * Iterables.transform, each backed by a private Function factory. The returned iterables are lazy
 * views. Nothing is computed until they are iterated, and every iteration reapplies the function
 * to the input's current elements.
 */
package org.util.lang.string;

import com.google.common.base.CharMatcher;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;

public class StringUtils {
    /**
     * Appends the suffix to each element; for example, "a" and "b" with ".txt" give "a.txt" and
     * "b.txt".
     */
    public static Iterable<String> getConcats(Iterable<String> inputs, String suffix) {
        return Iterables.transform(inputs, toConcat(suffix));
    }

    public static String getDoubleQuoted(String input) {
        // Quotes embedded in the input are not escaped, so a"b becomes "a"b". A null input is
        // formatted as the text null inside the quotes.
        return String.format("\"%s\"", input);
    }

    public static Iterable<String> getDoubleQuoteds(Iterable<String> inputs) {
        return Iterables.transform(inputs, toDoubleQuoted());
    }

    public static String getQuoted(String input) {
        // Works like getDoubleQuoted with single quotes; a null input becomes 'null'.
        return String.format("'%s'", input);
    }

    public static Iterable<String> getQuoteds(Iterable<String> inputs) {
        return Iterables.transform(inputs, toQuoted());
    }

    /**
     * The Character is unboxed to a char when the function runs, so a null replacement fails only
     * once an element is mapped during iteration.
     */
    public static Iterable<String> getReplaceFroms(Iterable<String> inputs, final CharMatcher charMatcher, final Character replacement) {
        return Iterables.transform(inputs, toReplaceFrom(charMatcher, replacement));
    }

    public static Iterable<String> getReplaces(Iterable<String> inputs, final char oldChar, final char newChar) {
        return Iterables.transform(inputs, toReplace(oldChar, newChar));
    }

    public static Iterable<String> getStripAccents(Iterable<String> inputs) {
        return Iterables.transform(inputs, toStripAccent());
    }

    public static Iterable<String> getTrimToEmpties(Iterable<String> inputs) {
        return Iterables.transform(inputs, toTrimToEmpty());
    }

    private static Function<String, String> toConcat(final String suffix) {
        return new Function<String, String>() {
            @Override
            public String apply(String input) {
                // A null element fails here when iterated, because concat is called on it.
                return input.concat(suffix);
            }
        };
    }

    private static Function<String, String> toDoubleQuoted() {
        return new Function<String, String>() {
            @Override
            public String apply(String input) {
                return StringUtils.getDoubleQuoted(input);
            }
        };
    }

    private static Function<String, String> toQuoted() {
        return new Function<String, String>() {
            @Override
            public String apply(String input) {
                return StringUtils.getQuoted(input);
            }
        };
    }

    private static Function<String, String> toReplace(final char oldChar, final char newChar) {
        return new Function<String, String>() {
            @Override
            public String apply(String input) {
                // Every occurrence of oldChar is replaced, not just the first one.
                return input.replace(oldChar, newChar);
            }
        };
    }

    private static Function<String, String> toReplaceFrom(final CharMatcher charMatcher, final Character replacement) {
        return new Function<String, String>() {
            @Override
            public String apply(String input) {
                return charMatcher.replaceFrom(input, replacement);
            }
        };
    }

    private static Function<String, String> toStripAccent() {
        return new Function<String, String>() {
            @Override
            public String apply(String input) {
                // Removes diacritics from each element, so "é" becomes "e"; a null element stays
                // null.
                return org.apache.commons.lang3.StringUtils.stripAccents(input);
            }
        };
    }

    public static Function<String, String> toTrimToEmpty() {
        return new Function<String, String>() {
            @Override
            public String apply(String input) {
                // A null element or a whitespace-only element becomes an empty string. Unlike the
                // other factories, this one is public so callers can reuse the function.
                return org.apache.commons.lang3.StringUtils.trimToEmpty(input);
            }
        };
    }
}
