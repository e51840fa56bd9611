/*
 * Pairs up the elements of two sequences by position and validates each pair with one two-argument
 * validator. It returns the first result that is not empty, or ValidationResult.EMPTY when every
 * pair passes. The private adapter wraps the validator as a Guava Function over Pair, so the
 * zipped sequence can be mapped lazily.
 */
package org.util.jgoodies.validation.binary;

import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.jgoodies.validation.ValidationResult;

import edu.rice.cs.plt.iter.IterUtil;
import edu.rice.cs.plt.tuple.Pair;

import org.util.jgoodies.validation.ValidationResultUtils;

public class BinaryValidationResultUtils {

    private static <T1, T2> Function<Pair<T1, T2>, ValidationResult> toBinaryValidationResult(
            final BinaryValidator<T1, T2> binaryValidator) {
        return new Function<Pair<T1, T2>, ValidationResult>() {
            @Override
            public ValidationResult apply(Pair<T1, T2> pair) {
                return binaryValidator.validate(pair.first(), pair.second());
            }
        };
    }

    public static <T1, T2> ValidationResult validateAll(
            Iterable<T1> validationTargets1,
            Iterable<T2> validationTargets2, BinaryValidator<T1, T2> binaryValidator) {
        // Guava's transform is lazy, so validation stops at the first non-empty result and later
        // pairs are never validated. For example, if the first pair passes and the second fails,
        // the second result is returned and the third pair is never checked.
        return Iterables.find(Iterables.transform(IterUtil.zip(validationTargets1, validationTargets2),
                toBinaryValidationResult(binaryValidator)),
                Predicates.not(ValidationResultUtils.isEmptyValidationResult()), ValidationResult.EMPTY);
    }

}
