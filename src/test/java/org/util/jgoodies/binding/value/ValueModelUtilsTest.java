/*
 * Checks ValueModelUtils helpers that read model values when they are evaluated rather than when
 * the view is built, plus typed reads that fail on a type mismatch.
 */
package org.util.jgoodies.binding.value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import net.sf.jga.fn.Functor;

import org.junit.jupiter.api.Test;

class ValueModelUtilsTest {

    @Test
    void readsModelValuesAnewAndTyped() {
        ValueHolder first = new ValueHolder("a");
        ValueHolder second = new ValueHolder(null);
        // A lazy view: the assertion after the later setValue calls sees b and c, not a and null.
        Iterable<Object> values = ValueModelUtils.getModelValues(List.<ValueModel> of(first, second));
        Functor<String> firstValue = ValueModelUtils.getModelValueFunctor(first, String.class);
        // True because the model's current value is null.
        assertTrue(ValueModelUtils.isNullModelValue(second));

        first.setValue("b");
        second.setValue("c");

        assertEquals("b", firstValue.eval());
        assertEquals(List.of("b", "c"), ImmutableList.copyOf(values));
        // toModelValue gives a function that reads any model's value as the given type.
        assertEquals("c", ValueModelUtils.toModelValue(String.class).apply(second));
        // A value of the wrong type throws ClassCastException rather than being turned into null.
        assertThrows(ClassCastException.class, () -> ValueModelUtils.getModelValue(new ValueHolder(1), String.class));
    }
}
