/*
 * Records the property changes that an OpenableModel and a ProgressModel fire to one shared
 * listener. It checks their combined order as a run starts, sets a file and an object, completes,
 * resets and starts again.
 */
package org.util.object.io.open;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.progress.ProgressModel;

class OpenableModelTest {

    @Test
    void openAndProgressModelsReportEachStep() {
        OpenableModel open = new OpenableModel();
        ProgressModel progress = new ProgressModel();
        List<String> events = new ArrayList<>();
        PropertyChangeListener listener = e -> events.add(e.getPropertyName() + "=" + e.getNewValue());
        open.addPropertyChangeListener(listener);
        progress.addPropertyChangeListener(listener);

        progress.start();
        open.setFile(new File("a"));
        open.setObject("data");
        progress.complete();
        open.reset();
        progress.start();
        // open.reset clears file and object to null. Starting again sets started before clearing
        // complete, so complete=false comes last.
        assertEquals(List.of("started=true", "file=a", "object=data", "complete=true", "started=false",
                "file=null", "object=null", "started=true", "complete=false"), events);
        assertNull(open.getFile());
    }
}
