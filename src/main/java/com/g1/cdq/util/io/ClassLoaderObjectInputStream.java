package com.g1.cdq.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * A special ObjectInputStream subclass that loads a class based on a specified Classloader rather than the default.
 */
public class ClassLoaderObjectInputStream extends ObjectInputStream {
    /**
     * May be null; resolveClass then skips straight to the thread context loader.
     */
    private ClassLoader classLoader;

    /**
     * Constructs a new ClassLoaderObjectInputStream using a null {@link ClassLoader}.
     *
     * @param inputStream
     *            The InputStream.
     * @throws IOException
     *             if an I/O error occurs while reading stream header.
     * @see java.io.ObjectInputStream#ObjectInputStream(InputStream)
     */
    public ClassLoaderObjectInputStream( InputStream inputStream ) throws IOException {
        this(inputStream, null);
    }

    /**
     * Constructs a new ClassLoaderObjectInputStream.
     *
     * @param inputStream
     *            The InputStream.
     * @param classLoader
     *            The ClassLoader.
     * @throws IOException
     *             if an I/O error occurs while reading stream header.
     * @see java.io.ObjectInputStream#ObjectInputStream(InputStream)
     */
    public ClassLoaderObjectInputStream( InputStream inputStream, ClassLoader classLoader ) throws IOException {
        // The superclass constructor reads the stream header, so a bad or empty stream fails here
        // with an IOException.
        super(inputStream);
        this.classLoader = classLoader;
    }

    /**
     * Overridden version that uses the parameterized {@link ClassLoader} or the {@link ClassLoader} of the current {@link Thread} to resolve the class.
     *
     * @param objectStreamClass
     *            Class descriptor.
     * @return The Class object described by the ObjectStreamClass.
     * @throws ClassNotFoundException
     *             if the Class cannot be found.
     * @throws IOException
     *             Any of the usual Input/Output exceptions.
     */
    @Override
    protected Class resolveClass( final ObjectStreamClass objectStreamClass ) throws IOException, ClassNotFoundException {

        // Lookup order is the given loader, then the thread's context class loader, then the
        // default ObjectInputStream resolution. A miss in one step falls through to the next.
        final String className = objectStreamClass.getName();

        if (this.classLoader != null) {
            try {
                // Passing false means the class's static initializers do not run while it is being
                // resolved.
                return Class.forName(className, false, this.classLoader);
            } catch (final ClassNotFoundException ex) {
                // ignore
            }
        }

        try {
            final ClassLoader currentCl = Thread.currentThread().getContextClassLoader();
            // The context class loader can be null, so that step is skipped rather than passing
            // null to forName.
            if (currentCl != null) {
                return Class.forName(className, false, currentCl);
            }
        } catch (final ClassNotFoundException ex) {
            // ignore
        }

        // there is nothing more that we can do...
        return super.resolveClass(objectStreamClass);
    }
}
