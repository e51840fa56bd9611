package org.util.io.stream;

import com.jgoodies.common.bean.AbstractBean;
import com.jgoodies.common.bean.ObservableBean2;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.commons.io.output.ByteArrayOutputStream;

/**
 * An {@code OutputStreamModel} provides a view of an underlying object model
 * off a system's <em>standard output</em> (output stream, error stream).<p>
 *
 * To monitor the written data, just attach a listener for property
 * changes. Every write fires a property change carrying the newly
 * written text, notifying all registered listeners. To read all data
 * written so far call {@link #getHistory()}.
 */
public class OutputStreamModel extends OutputStream implements ObservableBean2 {
    /**
     * Inner bean used only to fire events. Listeners therefore receive events whose source is this
     * inner model, not the OutputStreamModel.
     */
    private class Model extends AbstractBean {
        /**
         * Fires a property change event carrying the pending output
         * and clears the pending output afterwards.
         */
        public void fireSizeChange() {
            // The old value is always the integer 0 and the new value is a string, so the two
            // never compare equal and PropertyChangeSupport never suppresses the event, even when
            // the same text is written twice.
            firePropertyChange(
                PROPERTY_VALUE,
                0,
                outputStream.toString(charset));

            // Cleared after firing so each event carries only the bytes of the write that
            // triggered it, e.g. writing "ab" then "c" fires "ab" then "c".
            outputStream.reset();
        }
    }

    private final Model         model                   = new Model();

    /**
     * Holds only the bytes of the write in progress. It is emptied after every event.
     */
    private final ByteArrayOutputStream
                                outputStream            = new ByteArrayOutputStream();
    
    /**
     * Never reset, so it holds every byte written since construction and grows for the lifetime of
     * this model.
     */
    private final ByteArrayOutputStream
                                historyOutputStream     = new ByteArrayOutputStream();
    
    /**
     * Used to decode both the per-write event text and the history.
     */
    private final Charset       charset;

    /**
     * The name of the property this value model offers.
     */
    public static final String  PROPERTY_VALUE       = "value";

    /**
     * Constructs an {@code OutputStreamModel} for an output
     * stream.
     */
    public OutputStreamModel(Charset charset) {
        this.charset = charset;
    }

    /**
     * Registers the specified property change listener with this model.<p>
     *
     * This is a convenience method calling the corresponding method of
     * the underlying {@code PropertyChangeSupport} object.
     *
     * @param listener  the {@code PropertyChangeListener} to be added
     */
    @Override
    public synchronized void addPropertyChangeListener(
            PropertyChangeListener listener) {
        model.addPropertyChangeListener(listener);
    }

    /**
     * Registers the specified property change listener with this model,
     * letting the listener only receive events if the named property
     * changes.
     *
     * This is a convenience method calling the corresponding method of
     * the underlying {@code PropertyChangeSupport} object.
     *
     * @param propertyName the name of the property which listener
     *     wants to listen on
     * @param listener  the {@code PropertyChangeListener} to be added
     */
    @Override
    public synchronized void addPropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
        model.addPropertyChangeListener(propertyName, listener);
    }

    /**
    * @return   charset-adjusted stream history as string
    */
    public synchronized String getHistory() {
       // Decodes the entire history on every call.
       return historyOutputStream.toString(charset);
    }

    /**
     * Returns an array of all the property change listeners
     * registered on this model.
     *
     * This is a convenience method calling the corresponding method of
     * the underlying {@code PropertyChangeSupport} object.
     *
     * @return all of this model's {@code PropertyChangeListener}s
     *     or an empty
     *     array if no property change listeners are currently registered
     *
     * @see #addPropertyChangeListener(PropertyChangeListener)
     */
    @Override
    public synchronized PropertyChangeListener[] getPropertyChangeListeners() {
        return model.getPropertyChangeListeners();
    }

    /**
     * Returns an array of all the listeners that were added to this
     * model for a specified property.
     *
     * This is a convenience method calling the corresponding method of
     * the underlying {@code PropertyChangeSupport} object.
     *
     * @param propertyName the name of interest
     *
     * @return  all of the {@code PropertyChangeListener}s
     *     associated with the named property;
     *          if no such listeners have been added or
     *          if {@code propertyName} is {@code null},
     *          an empty array is returned
     *
     * @see #addPropertyChangeListener(String, PropertyChangeListener)
     */
    @Override
    public synchronized PropertyChangeListener[] getPropertyChangeListeners(
            String propertyName) {
        return model.getPropertyChangeListeners(propertyName);
    }

    @Override
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        model.removePropertyChangeListener(listener);
    }


    @Override
    public synchronized void removePropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
        model.removePropertyChangeListener(propertyName, listener);
    }


    /**
     * Both buffers are filled before firing, so a listener calling getHistory() already sees the
     * new bytes. Listeners run on the writing thread while this model's lock is held.
     */
    @Override
    public synchronized void write(byte[] b) throws IOException {
        outputStream.write(b);
        historyOutputStream.write(b);
        model.fireSizeChange();
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) throws IOException {
        // If off/len fall outside b, the first buffer write throws before anything is stored or
        // fired.
        outputStream.write(b, off, len);
        historyOutputStream.write(b, off, len);
        model.fireSizeChange();
    }

    @Override
    public synchronized void write(int b) throws IOException {
        // Only the low 8 bits are stored, and one event fires per byte.
        outputStream.write(b);
        historyOutputStream.write(b);
        model.fireSizeChange();
    }
}
