/*
 * Static helpers that connect the "value" properties of two ValueModels through the JGoodies
 * PropertyConnector.
 */
package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

public class PropertyConnectorUtils {

    public static void connectAndUpdateModels(ValueModel firstModel,
            ValueModel secondModel) {
        // Also copies the first model's value into the second right away; no connector is
        // returned, so this link cannot be released later.
        PropertyConnector.connectAndUpdate(firstModel, secondModel,
                AbstractValueModel.PROPERTYNAME_VALUE);
    }

    /**
     * Returns the connector so the caller can release the link; no value is copied until one side
     * changes.
     */
    public static PropertyConnector connectModels(ValueModel firstModel,
            ValueModel secondModel) {
        return PropertyConnector.connect(firstModel,
                AbstractValueModel.PROPERTYNAME_VALUE, secondModel,
                AbstractValueModel.PROPERTYNAME_VALUE);
    }
}
