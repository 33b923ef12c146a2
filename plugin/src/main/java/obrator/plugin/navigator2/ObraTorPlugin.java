/*
 * Adds a Literature Search menu item to the host application and opens a new ObraTorDialog each
 * time it is chosen. init first adds each required library jar to the class path and attaches the
 * menu listener only if every jar loads; actionPerformed then checks that a network is open and
 * has selected nodes before showing the dialog.
 */
package obrator.plugin.navigator2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.seltarix.AppFrame;
import org.seltarix.datastructure.VisibleNetworkSubset;
import org.seltarix.plugin.Plugin;

public class ObraTorPlugin implements Plugin, ActionListener {

    /**
     * Relative path, resolved against the process's working directory.
     */
    private static final File[] REQUIRED_JARS = { new File("plugins/obrator-plugin_libs/obrator.jar") };

    private final JMenuItem menuItem = new JMenuItem("Literature Search...");

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
     * )
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        if (AppFrame.getCurrentOGLPanel() == null) {
            JOptionPane.showMessageDialog(AppFrame.getInstance(),
                    "Please open a network first.", "No Network",
                    JOptionPane.WARNING_MESSAGE);
            return;
        }

        VisibleNetworkSubset selection = AppFrame.getCurrentOGLPanel()
                .getNetwork().selection;

        // Only selected nodes count, since the search walks only them.
        int num = selection.nodeSize();

        // Without a selection the worker would have no nodes to query.
        if (num == 0) {
            JOptionPane.showMessageDialog(AppFrame.getInstance(),
                    "Please select one or more nodes first.",
                    "Nothing Selected", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // A fresh dialog for each use; closing it disposes it.
        JDialog dialog = new ObraTorDialog(AppFrame.getInstance());
        dialog.setVisible(true);
    }

    @Override
    public void destroy() {
    }

    @Override
    public JMenuItem getPluginMenuItem() {
        return menuItem;
    }

    @Override
    public JMenuItem getPopupMenuItem() {
        // The plugin offers no popup menu entry.
        return null;
    }

    @Override
    public void init(AppFrame appFrame) {

        for (File file : REQUIRED_JARS) {
            try {
                Accessor.addClasspathURL(file.toURI().toURL());
            } catch (IOException e) {
                System.err.println(String.format(
                        "Failed to load required library %s.", file.getName()));
                e.printStackTrace();
                // Returning here skips addActionListener, so the menu item still appears but does
                // nothing when chosen.
                return;
            }
        }

        this.menuItem.addActionListener(this);
    }
}
