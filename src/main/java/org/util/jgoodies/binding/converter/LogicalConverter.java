/*
 * Combines the Boolean values of several ValueModels into one read-only Boolean value. The result
 * is computed once in the constructor and then recomputed every time any subject model fires a
 * value change. Each model's value is obtained through ValueModelUtils.toModelValue and the values
 * are folded pairwise with the given functor. The constructor registers one shared listener on
 * every subject, and release() must be called to unregister it.
 */
package org.util.jgoodies.binding.converter;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;

import net.sf.jga.algorithms.Summarize;
import net.sf.jga.fn.BinaryFunctor;

import org.util.jgoodies.binding.value.ValueModelUtils;

/**
 * A specialized converter which allows N value models to be represented by a
 * single boolean.
 * <p>
 * 
 * This converter accumulates the incoming values using the provided
 * {@link BinaryFunctor} logical. It can conjoin, exclusive or, or disjoin the
 * values of N ValueModels into a single {@link Boolean} value.
 * 
 * 
 */
public final class LogicalConverter extends AbstractValueModel {
    /**
     * Cached result; getValue returns it without re-reading the subjects.
     */
    private Boolean value;
    private final BinaryFunctor<Boolean, Boolean, Boolean> logical;
    private final List<ValueModel> subjectModels;
    private final ValueChangeListener valueChangeListener = new ValueChangeListener();

    public LogicalConverter(
            BinaryFunctor<Boolean, Boolean, Boolean> logical,
            Iterable<ValueModel> subjectModels) {
        // The copy fixes the set of models, so the models that release() unregisters are the same
        // ones the constructor registered with; Guava's copy rejects null elements.
        this.subjectModels = ImmutableList.copyOf(subjectModels);
        this.logical = logical;
        // The value is computed before the listener is attached, so getValue already holds a
        // result when the first change arrives.
        initializeValue();
        initializeChangeListener();
    }

    public LogicalConverter(
            BinaryFunctor<Boolean, Boolean, Boolean> logical,
            ValueModel... subjectModels) {
        this(logical, Arrays.asList(subjectModels));
    }

    public static LogicalConverter logicalConverter(
            BinaryFunctor<Boolean, Boolean, Boolean> logical,
            Iterable<ValueModel> subjectModels) {
        return new LogicalConverter(logical, subjectModels);
    }

    public static LogicalConverter logicalConverter(
            BinaryFunctor<Boolean, Boolean, Boolean> logical,
            ValueModel... subjectModels) {
        return new LogicalConverter(logical, subjectModels);
    }

    private boolean accumulateValues() {
        // The result is unboxed to boolean, so a null result from the fold throws
        // NullPointerException. For example, with an AND functor and subject values true and false
        // the result is false.
        return Summarize.accumulate(
                Iterables.transform(subjectModels, ValueModelUtils
                        .toModelValue(Boolean.class)), logical);
    }

    private void initializeChangeListener() {
        for (ValueModel subjectModel : subjectModels) {
            subjectModel.addValueChangeListener(valueChangeListener);
        }
    }

    private void initializeValue() {
        value = accumulateValues();
    }

    /** Release change listeners to the subject models. */
    public void release() {
        for (ValueModel subjectModel : subjectModels) {
            subjectModel.removeValueChangeListener(valueChangeListener);
        }
    }

    @Override
    public void setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    private class ValueChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The old value is passed as null, so the event is always delivered even when the
            // result is unchanged. The cache is assigned inside the argument list, so listeners
            // that call getValue see the new result. For example, with AND over true and false,
            // switching the second model to true stores and fires true.
            firePropertyChange(PROPERTYNAME_VALUE, null,
                    value = accumulateValues());
        }

    }
}
