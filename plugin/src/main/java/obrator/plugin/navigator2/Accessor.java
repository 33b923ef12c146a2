package obrator.plugin.navigator2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Reflective access to what the host does not publish: the class loader of the plug-in and the
 * private fields of its network.
 */
class Accessor {

    /**
     * Adds a jar to the class loader that loaded the plug-in. The host loads each plug-in with a
     * {@link URLClassLoader}, whose addURL method is protected.
     * 
     * @param url Jar to add
     * @throws IOException if the loader is no URLClassLoader or refuses the call
     */
    static void addClasspathURL(URL url) throws IOException {
        try {
            Method addURL = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
            addURL.setAccessible(true);
            addURL.invoke(Accessor.class.getClassLoader(), url);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IOException("Cannot add " + url + " to the plug-in's class path.", e);
        }
    }

    /**
     * Reads a field that the object's class declares, private ones included.
     * 
     * @param object Object to read
     * @param name Field name
     * @return Value of the field
     * @throws IllegalStateException if the class declares no such field or it can't be read
     */
    static Object getFieldValue(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read field " + name + ".", e);
        }
    }

    private Accessor() {
    }
}
