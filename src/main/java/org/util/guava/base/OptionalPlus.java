package org.util.guava.base;

import com.google.common.base.Optional;

import lombok.AllArgsConstructor;

import net.sf.jga.fn.BinaryFunctor;

import org.util.algorithms.GenericArithmeticFactory;

/**
 * BinaryFunctor transforms Optional objects using plus operation and result is returned as Optional object as well.
 * If first optional is absent then second optional is returned as result.
 * If first optional is present then the function performs plus operation between both optionals:
 * <ul><li>If second optional is present then plus operation is performed between VALUE of both optional and result is returned as optional value;</li>
 *     <li>if second optional is absent then first optional is returned as result.</li></ul>
 * Plus operation is provided by the generic arithmetic for the type class.
 * @param <T> Generic type parameter defining type of optional value.
 */
@AllArgsConstructor
public class OptionalPlus<T> extends BinaryFunctor<Optional<T>,Optional<T>,Optional<T>>
{
    private final Class<T> typeClass;

    /**
     * Transform x and y optional by using plus
     * @param x first operand
     * @param y second operand
     * @return sum of both values if both are present, otherwise whichever optional is present (or y if none)
     */
    @Override
    public Optional<T> fn(Optional<T> x, Optional<T> y) {
        // An absent x returns y as it is, so two absent operands give an absent result.
        return x.isPresent() ? xPlus(x,y) : y;
    }

    private Optional<T> plus(T x,T y)
    {
        // The arithmetic is looked up by typeClass on every sum. Optional.of rejects null, so a
        // null sum throws NullPointerException. Example: of(2) plus of(3) gives of(5).
        return Optional.of(GenericArithmeticFactory.getGenericArithmetic(typeClass).plus(x,y));
    }

    private Optional<T> xPlus(final Optional<T> x, final Optional<T> y)
    {
        // A present x with an absent y returns x unchanged, e.g. of(2) plus absent gives of(2).
        return y.isPresent() ? plus(x.get(),y.get()) : x;
    }
}
