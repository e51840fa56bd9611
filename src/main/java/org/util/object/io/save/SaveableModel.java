/*
 * Tracks whether a watched observable bean differs from a deep-cloned snapshot and exposes the
 * result as the bound saveable property, alongside a file property. The constructor registers a
 * listener on the bean, so any property change the bean fires recomputes the flag against the
 * snapshot. saved() retakes the snapshot, and release() detaches the listener.
 */
package org.util.object.io.save;

import com.jgoodies.binding.beans.Model;
import com.jgoodies.common.bean.ObservableBean2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.annotation.Nullable;

import org.util.cloning.ClonerProvider;

public class SaveableModel extends Model implements Saveable {
    private File file;
    /**
     * Deep clone taken by setInitialObject, which updateSaveable compares with the watched bean
     * through the bean's equals.
     */
    private Object initialObject;
    private final ObservableBean2 saveableObject;
    private boolean saveable = false;
    private final PropertyChangeListener changeHandler = new ChangeHandler();

    public SaveableModel(ObservableBean2 saveableObject) {
        this.saveableObject = saveableObject;
        this.saveableObject.addPropertyChangeListener(changeHandler);
        // Snapshots the bean as it is now, so a fresh model starts with saveable false whenever
        // the bean equals its own clone.
        setInitialObject(this.saveableObject);
    }

    @Override
    public void release() {
        // After this call, changes to the bean no longer update the saveable flag.
        saveableObject.removePropertyChangeListener(changeHandler);
    }

    @Override
    public void saved() {
        setInitialObject(saveableObject);
    }

    @Override
    public void setFile(File file) {
        File oldValue = this.file;
        this.file = file;
        firePropertyChange(PROPERTY_FILE, oldValue, file);
    }

    @Override
    public void setInitialObject(@Nullable Object object) {
        // A null argument falls back to the watched bean itself. A non-null argument is cloned
        // instead, and the flag then reports whether the bean differs from that other object.
        initialObject = ClonerProvider.getCloner().deepClone(object != null ? object : this.saveableObject);
        updateSaveable();
    }

    private void setSaveable(boolean saveable) {
        boolean oldValue = this.saveable;
        this.saveable = saveable;
        firePropertyChange(PROPERTY_SAVEABLE, oldValue, saveable);
    }

    private void updateSaveable() {
        // True whenever the watched bean is unequal to the snapshot. It drops back to false if the
        // bean is edited back to an equal state, even without a save.
        setSaveable(!saveableObject.equals(initialObject));
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public boolean isSaveable() {
        return saveable;
    }

    private class ChangeHandler implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Any property of the watched bean, whatever its name, triggers the comparison.
            updateSaveable();
        }
    }
}
