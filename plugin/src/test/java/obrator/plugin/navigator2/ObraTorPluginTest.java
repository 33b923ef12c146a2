package obrator.plugin.navigator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Dialog;
import java.awt.Window;
import java.io.StringReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.seltarix.AppFrame;
import org.seltarix.datastructure.Network;

/**
 * The plug-in as the host loads it, and its menu item.
 */
public class ObraTorPluginTest {

    /**
     * Loads the plug-in as the host does, in a URLClassLoader of its own over the plug-in's classes,
     * whose parent hands on only the JDK and the host.
     * 
     * @return The plug-in's menu item
     */
    private static JMenuItem loadAsHost() {
        ClassLoader host = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("org.seltarix.") || name.startsWith("org.jdesktop.")) {
                    return AppFrame.class.getClassLoader().loadClass(name);
                }
                throw new ClassNotFoundException(name);
            }
        };
        URL classes = ObraTorPlugin.class.getProtectionDomain().getCodeSource().getLocation();
        return load(new URLClassLoader(new URL[] { classes }, host));
    }

    private static JMenuItem load(ClassLoader loader) {
        AppFrame.getInstance().loadPlugins(loader);
        JMenu plugins = AppFrame.getInstance().getJMenuBar().getMenu(0);
        return plugins.getItem(plugins.getItemCount() - 1);
    }

    /**
     * Chooses the menu item and closes the window that it opens, which must have this title.
     */
    private static void chooseAndClose(JMenuItem item, String title) throws InterruptedException {
        SwingUtilities.invokeLater(item::doClick);
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof Dialog && title.equals(((Dialog) window).getTitle())) {
                    window.dispose();
                    return;
                }
            }
            Thread.sleep(25);
        }
        fail("No window " + title);
    }

    @Test
    public void initWiresTheMenuItemOnlyWhenTheLibraryIsAdded() {
        assertEquals(1, loadAsHost().getActionListeners().length);
        // The test's own class loader is no URLClassLoader, so the library can't be added to it.
        assertEquals(0, load(ObraTorPluginTest.class.getClassLoader()).getActionListeners().length);
    }

    @Test
    public void menuItemWarnsUntilNodesAreSelectedThenOpensTheDialog() throws Exception {
        JMenuItem item = loadAsHost();
        chooseAndClose(item, "No Network");

        Network network = new Network(new StringReader("P1\n"));
        AppFrame.getInstance().showNetwork(network);
        chooseAndClose(item, "Nothing Selected");

        network.selection.setNodes(Collections.singletonList(network.getNode("P1")));
        // The dialog needs the library, which the plug-in's own class loader finds only in
        // plugins/obrator-plugin_libs/obrator.jar.
        chooseAndClose(item, "Literature Search");
    }
}
