/*
 * Checks that SaveableModel compares a bean with a snapshot. It is saveable only while the bean
 * differs from the snapshot. saved() takes a new snapshot, and release() stops it following the
 * bean.
 */
package org.util.object.io.save;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.object.NameableModel;

class SaveableModelTest {

    @Test
    void saveableAfterAnEditButNotAfterEditingBackOrSaving() {
        NameableModel bean = new NameableModel("a");
        SaveableModel model = new SaveableModel(bean);
        List<Object> flags = new ArrayList<>();
        model.addPropertyChangeListener(Saveable.PROPERTY_SAVEABLE, e -> flags.add(e.getNewValue()));
        assertFalse(model.isSaveable());
        bean.setName("b");
        assertTrue(model.isSaveable());
        bean.setName("a");
        // Renaming back to "a" matches the snapshot again.
        assertFalse(model.isSaveable());
        bean.setName("c");
        // saved() takes "c" as the new snapshot.
        model.saved();
        assertFalse(model.isSaveable());
        // Events come at each flip: true at b, false back at a, true at c, and false after
        // saved().
        assertEquals(List.of(true, false, true, false), flags);

        model.release();
        bean.setName("d");
        // After release the rename is not seen, and the flag stays false.
        assertFalse(model.isSaveable());
    }

    @Test
    void givenInitialObjectReplacesTheSnapshotAndNullRetakesTheBean() {
        NameableModel bean = new NameableModel("a");
        SaveableModel model = new SaveableModel(bean);
        // The snapshot "x" differs from the bean's "a", so the model is saveable.
        model.setInitialObject(new NameableModel("x"));
        assertTrue(model.isSaveable());
        bean.setName("x");
        assertFalse(model.isSaveable());
        bean.setName("y");
        // A null snapshot retakes the bean's current "y", so the bean matches it.
        model.setInitialObject(null);
        assertFalse(model.isSaveable());
    }
}
