/*
 * Checks converters that present one or more value models as a derived, read-only value: null,
 * empty, size, type and predicate flags, logical combinations, binary arithmetic, a flag that
 * fires on every change and a view of a bean's name. Derived models recompute when a subject
 * changes, fire to their own listeners, and after release keep the last value they computed.
 */
package org.util.jgoodies.binding.converter;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.base.Predicates;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.sf.jga.fn.arithmetic.Plus;
import net.sf.jga.fn.comparison.ComparisonFunctors;
import net.sf.jga.fn.logical.LogicalAnd;
import net.sf.jga.fn.logical.LogicalOr;

import org.junit.jupiter.api.Test;
import org.util.jgoodies.binding.converter.collection.IsEmptyConverter;
import org.util.jgoodies.binding.converter.collection.IsSizeFunctionConverter;
import org.util.jgoodies.binding.value.BinaryConverter;
import org.util.jgoodies.binding.value.DefaultValueChangedModel;
import org.util.object.NameableConverter;
import org.util.object.NameableModel;

class ConvertersTest {

    /**
     * Reads each model's current value, in list order.
     */
    private static List<Object> values(List<ValueModel> models) {
        return models.stream().map(ValueModel::getValue).toList();
    }

    @Test
    void booleanViewsCombineIntoOneFlag() {
        ValueHolder name = new ValueHolder(null), items = new ValueHolder(List.of());
        // The flag is true only when the name is set, items is not empty and the name is not x:
        // null name gives false, a with [1] gives true, x gives false.
        LogicalConverter ready = LogicalConverter.logicalConverter(new LogicalAnd(),
                IsNullConverter.isNotNullConverter(name), IsEmptyConverter.isNotEmptyConverter(items),
                IsPredicateConverter.isNotEqualToConverter(name, "x"));
        assertFalse(ready.getValue());
        name.setValue("a");
        items.setValue(List.of(1));
        assertTrue(ready.getValue());
        name.setValue("x");
        assertFalse(ready.getValue());
    }

    @Test
    void viewsMapNullEmptyAndFilledSubjects() {
        ValueHolder subject = new ValueHolder(null);
        // For a null subject, isEmpty is false and isNotEmpty is true, and all predicate and size
        // views are false; the list [1, 2] makes the size view true because 2 > 1.
        List<ValueModel> views = List.of(IsNullConverter.isNullConverter(subject),
                IsEmptyConverter.isEmptyConverter(subject), IsEmptyConverter.isNotEmptyConverter(subject),
                IsSizeFunctionConverter.isSizeConverter(subject, ComparisonFunctors.greater(1)),
                IsAssignableFromConverter.isAssignableFromConverter(subject, Collection.class),
                IsPredicateConverter.isNotPredicateConverter(subject, Predicates.isNull()),
                IsPredicateConverter.isEqualToConverter(subject, List.of()));
        List<Object> fired = new ArrayList<>();
        // Receives false after the first subject change and true after the second, one event per
        // change.
        views.get(1).addValueChangeListener(e -> fired.add(e.getNewValue()));
        assertEquals(List.of(true, false, true, false, false, false, false), values(views));
        subject.setValue(List.of(1, 2));
        assertEquals(List.of(false, false, true, true, true, true, false), values(views));
        subject.setValue(List.of());
        assertEquals(List.of(false, true, false, false, true, true, true), values(views));
        assertEquals(List.of(false, true), fired);
        // The views are read-only.
        assertThrows(UnsupportedOperationException.class, () -> views.get(1).setValue(true));
    }

    @Test
    void combinedModelsRecomputeOnChangeAndKeepLastValueAfterRelease() {
        ValueHolder a = new ValueHolder(1), b = new ValueHolder(2);
        BinaryConverter<Integer, Integer, Integer> sum =
                BinaryConverter.binaryConverter(new Plus<>(Integer.class), a, b, Integer.class);
        List<Object> fired = new ArrayList<>();
        sum.addValueChangeListener(e -> fired.add(e.getNewValue()));
        assertEquals(3, sum.getValue());
        b.setValue(5);
        sum.release();
        a.setValue(10);
        assertEquals(6, sum.getValue());
        assertEquals(List.of(6), fired);

        ValueHolder p = new ValueHolder(true), q = new ValueHolder(false);
        // true OR false is true; once p is false the result is false, and after release q turning
        // true is ignored.
        LogicalConverter or = LogicalConverter.logicalConverter(new LogicalOr(), p, q);
        p.setValue(false);
        assertFalse(or.getValue());
        or.release();
        q.setValue(true);
        assertFalse(or.getValue());
    }

    @Test
    void changeFlagFiresPerEventAndNameConverterRenamesTheHeldBean() {
        NameableModel bean = new NameableModel("a");
        DefaultValueChangedModel changed = new DefaultValueChangedModel();
        // The flag listens to the bean directly and fires true for every property event, even when
        // it is already true.
        bean.addPropertyChangeListener(changed);
        List<Object> fired = new ArrayList<>();
        changed.addValueChangeListener(e -> fired.add(e.getNewValue()));

        // Reads the name of the bean held in the ValueHolder and writes new names into that bean,
        // so changes made on the bean itself show as well.
        NameableConverter name = new NameableConverter(new ValueHolder(bean));
        assertEquals("a", name.getValue());
        name.setValue("b");
        bean.setName("c");
        assertEquals("c", name.getValue());
        assertEquals(List.of(true, true), fired);
    }
}
