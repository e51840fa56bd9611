/*
 * Combines several validation result models into one result that lives in the decorated model, and
 * keeps it current by listening to every source. The constructor copies the sources into a fixed
 * list, registers one shared listener on each, and computes the first result. After that, a
 * property change from any source, or a call to setExpanded, recomputes the result. Expanded mode
 * merges every source's messages; collapsed mode shows only the first source with errors. Until
 * release is called, each source holds a reference to this object through the listener.
 */
package org.util.jgoodies.validation.util;

import com.google.common.collect.ImmutableList;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.ValidationResultModelProvider;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;

import org.util.jgoodies.validation.ValidationResultModelDecorator;

/**
 * Presents union validation {@link com.jgoodies.validation.ValidationResult} of a list of individual
 * {@link com.jgoodies.validation.ValidationResultModel}.
 */
public class DefaultValidationResultModelExpander extends ValidationResultModelDecorator implements ValidationResultModelExpander {

    /**
     * The order here decides which source wins in collapsed mode, and it is the list release walks
     * to remove the listener.
     */
    private final List<ValidationResultModel> validationResultModels;
    /**
     * A single listener instance is used for every source, so release can remove it from each one
     * by identity.
     */
    private final PropertyChangeListener validationResultHandler = new ValidationResultHandler();

    private boolean expanded = DEFAULT_EXPANDED;

    public DefaultValidationResultModelExpander(Iterable<ValidationResultModel> validationResultModels) {
        super(new DefaultValidationResultModel());
        this.validationResultModels = ImmutableList.copyOf(validationResultModels);
        for (ValidationResultModel validationResultModel : validationResultModels) {
            validationResultModel.addPropertyChangeListener(validationResultHandler);
        }
        // Field initializers have already run at this point, so the first result uses
        // DEFAULT_EXPANDED, which gives the merged view.
        updateValidationResult();
    }

    public DefaultValidationResultModelExpander(ValidationResultModel... validationResultModels) {
        this(Arrays.asList(validationResultModels));
    }

    public DefaultValidationResultModelExpander(ValidationResultModelProvider... validationResultModelProviders) {
        // Each provider is asked for its model only once, here; if a provider later returns a
        // different model, the expander does not follow it.
        this(Arrays.stream(validationResultModelProviders).map(ValidationResultModelProvider::getValidationResultModel).collect(ImmutableList.toImmutableList()));
    }

    /**
     * Returns the first erroring source's whole result, warnings included. For example, with A
     * (warnings only), B (one error) and C (errors), this yields B's result. If no source has
     * errors, even warnings are hidden and EMPTY is returned.
     */
    private ValidationResult getCollapsedValidationResult() {
        for (ValidationResultModel validationResultModel : validationResultModels) {
            if (validationResultModel.hasErrors()) {
                return validationResultModel.getResult();
            }
        }
        return ValidationResult.EMPTY;
    }

    private ValidationResult getExpandedValidationResult() {
        // A fresh result is built on every update so messages do not pile up, and they are
        // appended in source order.
        ValidationResult validationResult = new ValidationResult();
        for (ValidationResultModel validationResultModel : validationResultModels) {
            validationResult.addAllFrom(validationResultModel.getResult());
        }
        return validationResult;
    }

    @Override
    public void release() {
        for (ValidationResultModel validationResultModel : validationResultModels) {
            validationResultModel.removePropertyChangeListener(validationResultHandler);
        }
    }

    private void updateValidationResult() {
        // The result is written into the model that was passed to the super constructor.
        getValidationResultModel().setResult(expanded ? getExpandedValidationResult() : getCollapsedValidationResult());
    }

    @Override
    public void setExpanded(boolean expanded) {
        // There is no check for an unchanged value; every call recomputes the result.
        this.expanded = expanded;
        updateValidationResult();
    }

    private final class ValidationResultHandler implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Any property change on a source triggers a full recompute, not only a change to its
            // result.
            updateValidationResult();
        }
    }
}
