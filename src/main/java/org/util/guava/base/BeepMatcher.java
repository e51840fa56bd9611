/*
 * Wraps a CharMatcher so that every character it rejects sounds the system beep, while the match
 * result passes through unchanged.
 */
package org.util.guava.base;

import com.google.common.base.CharMatcher;

import java.awt.Toolkit;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class BeepMatcher extends CharMatcher
{
    @Override
    public boolean matches(char c) {
        final boolean match = charMatcher.matches(c);
        if(!match)
            Toolkit.getDefaultToolkit().beep();
        return match;
    }

    private final CharMatcher charMatcher;

}
