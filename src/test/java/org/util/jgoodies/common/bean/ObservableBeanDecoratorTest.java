/*
 * Checks that ObservableBean2Decorator hands listener registration to the wrapped bean: listeners
 * added through it hear the bean's changes, and removal through it detaches them again.
 */
package org.util.jgoodies.common.bean;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.object.NameableModel;

class ObservableBeanDecoratorTest {

    @Test
    void decoratorRegistersListenersOnTheWrappedBean() {
        NameableModel bean = new NameableModel("a");
        ObservableBean2Decorator decorator = new ObservableBean2Decorator(bean) {};
        List<Object> names = new ArrayList<>();
        PropertyChangeListener all = event -> names.add("all " + event.getNewValue());
        PropertyChangeListener named = event -> names.add("name " + event.getNewValue());
        decorator.addPropertyChangeListener(all);
        decorator.addPropertyChangeListener("name", named);
        // A query by property name returns only the listener registered for that name, not the
        // general one.
        assertArrayEquals(new PropertyChangeListener[] {named}, decorator.getPropertyChangeListeners("name"));

        bean.setName("b");
        decorator.removePropertyChangeListener(all);
        decorator.removePropertyChangeListener("name", named);
        bean.setName("c");

        // The change to b reaches both listeners, the general one first; the change to c reaches
        // none, and no listeners remain.
        assertEquals(List.of("all b", "name b"), names);
        assertEquals(0, decorator.getPropertyChangeListeners().length);
    }
}
