/*
 * Keeps started and complete as bound properties that start() and complete() set as opposites.
 * After either call exactly one flag is true; before any call both are false.
 */
package org.util.progress;

import com.jgoodies.binding.beans.Model;

public class ProgressModel extends Model implements Progress {
    private boolean started = false;
    private boolean complete = false;

    @Override
    public void complete() {
        // Complete is raised before started is lowered, so a listener on the complete event still
        // sees started as true.
        setComplete(true);
        setStarted(false);
    }

    private void setComplete(boolean complete) {
        boolean oldValue = this.complete;
        this.complete = complete;
        firePropertyChange(PROPERTY_COMPLETE, oldValue, complete);
    }

    private void setStarted(boolean started) {
        boolean oldValue = this.started;
        this.started = started;
        firePropertyChange(PROPERTY_STARTED, oldValue, started);
    }

    @Override
    public void start() {
        // Started is raised before complete is lowered, so a listener on the started event still
        // sees complete as true.
        setStarted(true);
        setComplete(false);
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }
}
