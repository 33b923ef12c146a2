/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix.plugin;

import javax.swing.JMenuItem;

import org.seltarix.AppFrame;

/**
 * A plug-in, found by {@link java.util.ServiceLoader} in a jar of the plugins folder.
 */
public interface Plugin {

    /** Called once the plug-in is loaded. */
    void init(AppFrame appFrame);

    /** Called when the plug-in is unloaded. */
    void destroy();

    /** @return Item for the Plugins menu, or null */
    JMenuItem getPluginMenuItem();

    /** @return Item for the network's context menu, or null */
    JMenuItem getPopupMenuItem();
}
