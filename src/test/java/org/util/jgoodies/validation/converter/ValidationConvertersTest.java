/*
 * Checks four boolean views of one result model. The views track the model as its result moves
 * from empty to a warning to an error, and the test records the values fired by the has-errors
 * view.
 */
package org.util.jgoodies.validation.converter;

import static org.junit.jupiter.api.Assertions.*;
import static org.util.jgoodies.validation.converter.HasValidationErrorsConverter.*;
import static org.util.jgoodies.validation.converter.IsEmptyValidationConverter.*;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.jgoodies.validation.ValidationResultUtils;

class ValidationConvertersTest {

    @Test
    void convertersFollowTheModelResult() {
        DefaultValidationResultModel model = new DefaultValidationResultModel();
        List<ValueModel> views = List.of(hasValidationErrorsConverter(model), hasNotValidationErrorsConverter(model),
                isEmptyValidationConverter(model), isNotEmptyValidationConverter(model));
        List<Object> fired = new ArrayList<>();
        views.get(0).addValueChangeListener(e -> fired.add(e.getNewValue()));
        // The order is has errors, has no errors, is empty, is not empty, read on a model that
        // holds no result yet.
        assertEquals(List.of(false, true, true, false), views.stream().map(ValueModel::getValue).toList());
        model.setResult(ValidationResultUtils.validationResultWarning("w"));
        // A warning makes the result non-empty, but it does not count as an error.
        assertEquals(List.of(false, true, false, true), views.stream().map(ValueModel::getValue).toList());
        model.setResult(ValidationResultUtils.validationResultError("e"));
        assertEquals(List.of(true, false, false, true), views.stream().map(ValueModel::getValue).toList());
        // Two events are expected from the error view: first one carrying false, then the error
        // step carrying true.
        assertEquals(List.of(false, true), fired);
    }
}
