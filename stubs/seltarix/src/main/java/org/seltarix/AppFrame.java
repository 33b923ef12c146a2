/*
 * Stand-in for the Seltarix network viewer (see README.md): the least that lets the plug-in run.
 */
package org.seltarix;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ServiceLoader;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.seltarix.datastructure.Network;
import org.seltarix.plugin.Plugin;

/**
 * The main window: a Plugins menu and the open network.
 */
public class AppFrame extends JFrame {

    private static final long serialVersionUID = 1L;

    private static AppFrame instance;

    private static OGLPanel currentPanel;

    private final JMenu pluginsMenu = new JMenu("Plugins");

    private AppFrame() {
        super("Seltarix");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setJMenuBar(new JMenuBar());
        getJMenuBar().add(pluginsMenu);
        setSize(900, 600);
    }

    public static synchronized AppFrame getInstance() {
        if (instance == null) {
            instance = new AppFrame();
        }
        return instance;
    }

    /**
     * @return Panel of the open network, or null while none is open
     */
    public static OGLPanel getCurrentOGLPanel() {
        return currentPanel;
    }

    /**
     * Opens a network in place of the one shown.
     */
    public void showNetwork(Network network) {
        currentPanel = new OGLPanel(network);
        setContentPane(currentPanel);
        revalidate();
    }

    /**
     * Starts the plug-ins that a class loader registers and puts their items in the Plugins menu.
     */
    public void loadPlugins(ClassLoader loader) {
        for (Plugin plugin : ServiceLoader.load(Plugin.class, loader)) {
            plugin.init(this);
            JMenuItem item = plugin.getPluginMenuItem();
            if (item != null) {
                pluginsMenu.add(item);
            }
        }
    }

    /**
     * Shows the window with the network file given, if any, and the plug-ins of plugins/*.jar in
     * the working directory, each in a class loader of its own.
     */
    public static void main(String[] args) throws IOException {
        AppFrame frame = getInstance();
        if (args.length > 0) {
            try (Reader reader = new FileReader(args[0])) {
                frame.showNetwork(new Network(reader));
            }
        }
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            frame.loadPlugins(new URLClassLoader(new URL[] { jar.toURI().toURL() }, AppFrame.class.getClassLoader()));
        }
        frame.setVisible(true);
    }
}
