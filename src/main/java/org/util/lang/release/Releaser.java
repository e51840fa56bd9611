/*
 * Wraps a Releasable, which may be null, as a Runnable so that releasing can be handed off as a
 * task. When the Releasable is null, run does nothing.
 */
package org.util.lang.release;

import javax.annotation.Nullable;

public class Releaser implements Runnable {
    @Nullable
    private final Releasable releasable;

    @Override
    public void run() {
        if (releasable != null) {
            releasable.release();
        }
    }

    public Releaser(@Nullable Releasable releasable) {
        this.releasable = releasable;
    }
}
