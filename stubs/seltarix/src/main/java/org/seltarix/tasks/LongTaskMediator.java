/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.tasks;

import org.jdesktop.swingworker.SwingWorker;
import org.seltarix.OGLPanel;

/**
 * Runs long tasks away from the event thread.
 */
public class LongTaskMediator {

    /**
     * Starts a task.
     * 
     * @param worker Task to run
     * @param showProgress The host's progress display, which the stand-in has not
     * @param panel Panel the task works on
     */
    public void run(SwingWorker<?, ?> worker, boolean showProgress, OGLPanel panel) {
        worker.execute();
    }
}
