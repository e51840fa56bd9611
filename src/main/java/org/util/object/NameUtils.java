/*
 * Builds a Guava predicate that matches strings equal to a given name, using null-safe
 * StringUtils.equals so that null matches only null.
 */
package org.util.object;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class NameUtils {
   public static Predicate<String> isName(@Nullable String expectedName) {
       return new Predicate<String>() {
           @Override
           public boolean apply(@Nullable String name) {
               return StringUtils.equals(name, expectedName);
           }
       };
   }
}
