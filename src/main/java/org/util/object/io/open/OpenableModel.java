/*
 * Holds a file and an object as bound properties. Each setter fires a change event through the
 * inherited JGoodies model, carrying the old and new values.
 */
package org.util.object.io.open;

import com.jgoodies.binding.beans.Model;

import java.io.File;

public class OpenableModel extends Model implements Openable {

    private File file;
    private Object object;

    @Override
    public void reset() {
        // Clears the file before the object, so listeners receive the file event first and may
        // briefly see a null file with the old object still set.
        setFile(null);
        setObject(null);
    }

    @Override
    public void setFile(File file) {
        File oldValue = this.file;
        this.file = file;
        firePropertyChange(PROPERTY_FILE, oldValue, file);
    }

    @Override
    public void setObject(Object object) {
        Object oldValue = this.object;
        this.object = object;
        firePropertyChange(PROPERTY_OBJECT, oldValue, object);
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public Object getObject() {
        return object;
    }
}
