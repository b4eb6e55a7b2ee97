package com.g1.cdq.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Class used to perform various file related utility functions
 * 
 */
public class FileUtil {

    /**
     * Maximum buffer size when copying
     * 
     * @see #copy(File, File)
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * Converts a String to a valid filename by replace invalid
     * characters with an underscore.  A valid filename
     * contains no spaces and only characters that are
     * letters, numbers, an underscore, a period or a hyphen.
     *  
     * @param name The String to be converted.
     * @return The converted String. <code>null</code> if inputstring
     *         is <code>null</code>.
     */    
    public static String convertToValidFilename(String name) {
        // Same as the two-argument form with "_" as the replacement, so null stays null and "a
        // b.txt" becomes "a_b.txt".
        return convertToValidFilename(name, "_");
    }    
    
    /**
     * Converts a String to a valid filename by replace invalid
     * characters with the <code>replacementString</code>.  A valid filename
     * contains no spaces and only characters that are
     * letters, numbers, an underscore, a period or a hyphen.
     *  
     * @param name The String to be converted.
     * @param replacementString The String to use to substitute invalid characters.
     * @return The converted String. <code>null</code> if inputstring
     *         is <code>null</code>.
     */
    public static String convertToValidFilename(String name, String replacementString) {
        
        String validFilename = null;
        
        if (name != null) {
            // Each disallowed character is replaced on its own, so runs are not collapsed: "My
            // File (1).txt" becomes "My_File__1_.txt". Non-ASCII letters count as disallowed. The
            // replacement goes through String.replaceAll, so a '$' or '\' in replacementString is
            // read as a group reference or escape, not literally.
            validFilename = name.replaceAll("[^a-zA-Z0-9_.\\-]", replacementString);
        }
        
        return validFilename;
    }
    
    /**
     * Renames the specified file. First attempts to use the File.renameTo()
     * method. If that fails, it will copy the contents of <code>oldFile</code>
     * into <code>newFile</code> before deleting the original.
     * 
     * @param oldFile
     *            The pointer to the file to rename
     * @param newFile
     *            The pointer whose name is to be the new filename of the
     *            <code>oldFile</code>.
     * @throws IOException
     *             Unable to complete the rename operation
     */
    public static void rename(File oldFile, File newFile) throws IOException {

        // renameTo reports failure by returning false rather than by throwing, for example when
        // the target is on another file system. The copy below handles that case.
        boolean successful = oldFile.renameTo(newFile);

        if (!successful) {

            // If the copy throws, the original is left untouched and the exception propagates.
            // Whatever part of newFile was already written stays on disk.
            copy(oldFile, newFile);

            // Throws SecurityException if not allowed to delete file
            try {
                // Delete the original
                if (!oldFile.delete()) {
                    // Removing the copy leaves the original as the only file, so the caller can
                    // retry. The result of this delete is not checked.
                    newFile.delete();
                    throw new IOException("Unable to delete file " + oldFile.getPath());
                }
            } catch (SecurityException ex) {
                // Same rollback when the security manager refuses the deletion. The
                // SecurityException is then rethrown unchanged.
                newFile.delete();
                throw ex;
            }
        }
    }

    /**
     * Copies the <code>sourceFile</code> to the <code>destFile</code>.
     * 
     * @param sourceFileName
     *            The name of the file to copy
     * @param destFileName
     *            The name of the destination of the file copy
     */
    public static void copy(String sourceFileName, String destFileName) throws IOException {

        File sourceFile = new File(sourceFileName);
        File destFile = new File(destFileName);
        copy(sourceFile, destFile);
    }

    /**
     * Copies the <code>sourceFile</code> to the <code>destFile</code>.
     * 
     * @param sourceFile
     *            The file to copy
     * @param destFile
     *            The destination of the file copy
     */
    public static void copy(File sourceFile, File destFile) throws IOException {

        // The source is opened first so that a missing source fails before the destination is
        // created. FileOutputStream truncates an existing destination.
        FileInputStream src = new FileInputStream(sourceFile);
        try {
            // The nested try blocks close the destination even when a write fails. They close the
            // source even when the destination cannot be opened.
            FileOutputStream dst = new FileOutputStream(destFile);
            try {
                int bytesRead;
                byte[] buffer = new byte[BUFFER_SIZE];

                bytesRead = src.read(buffer);

                while (bytesRead != -1) {
                    // Only bytesRead bytes are written because the last chunk is usually short: a
                    // 2500-byte file is copied as 1024, 1024 and 452 bytes.
                    dst.write(buffer, 0, bytesRead);
                    bytesRead = src.read(buffer);
                }
            } finally {
                dst.close();
            }
        } finally {
            src.close();
        }

    }

    /**
     * Returns a unique temporary file name in the system default directory
     * with the given prefix and suffix. The file itself is not left on disk.
     * 
     * @param prefix
     *            String, prefix of the file name, at least three characters
     * @param suffix
     *            String, suffix of the file name
     * @return file, pointer to the temporary file
     */
    public static File getTempFile(String prefix, String suffix) throws IOException {

        return getTempFile(prefix, suffix, null);

    }

    /**
     * Returns a unique temporary file name in <code>directory</code> with the
     * given prefix and suffix. The file itself is not left on disk.
     * 
     * @param prefix
     *            String, prefix of the file name, at least three characters
     * @param suffix
     *            String, suffix of the file name
     * @param directory
     *            File, pointer to directory of the temporary file
     * @return file, pointer to the temporary file
     */
    public static File getTempFile(String prefix, String suffix, File directory)
            throws IOException {

        // Set tempFile to null or the method will error
        File tempFile = null;

        try {
            // createTempFile will error if prefix is < 3 characters in length
            if (directory == null) {
                tempFile = File.createTempFile(prefix, suffix);
            } else {
                tempFile = File.createTempFile(prefix, suffix, directory);
            }
        } finally {
            // Delete the created file so only its unique name is returned.
            if (tempFile != null && tempFile.exists()) {
                // The finally also runs when createTempFile throws; tempFile is then still null
                // and nothing is deleted. The result of the delete is ignored.
                tempFile.delete();
            }

        }

        return tempFile;
    }

    /**
     * Search from the given <code>directory</code> (inclusive) to the
     * <code>fileName</code>. This is equivalent to the method
     * 
     * <code>
     * search(String directory, String fileName, boolean true);
     * </code>
     * <p>
     * Caution: Specifying a search directory with too many files and deeply
     * nested directories, could cause performance issues.
     * </p>
     * 
     * @param directory
     *            String, the base dir to begin the search from
     * @param fileName
     *            String, the name of the file to find
     * @return File[] files, list of matching files
     */
    public File[] search(String directory, String fileName) {

        // Same as the three-argument form with sub-directories included.
        return search(directory, fileName, true);

    }

    /**
     * Search from the given <code>directory</code> (inclusive) to the
     * <code>fileName</code>.
     * <p>
     * Caution: Specifying follow sub directories as <code>true</code> and
     * specifying a search directory with too many files and deeply nested
     * directories, could cause performance issues. Performance costs could be
     * depend on the ease to which files can be found on an occasional basis.
     * Performance costs can also depend on the number of files that must be
     * located on a consistent basis. If a small number of files are to be
     * located an occasional basis, then the performace cost should be minimal.
     * </p>
     * 
     * @param directory
     *            String, the base dir to begin the search from
     * @param fileName
     *            String, the name of the file
     * @param includeSubDirs
     *            boolean, true if sub-directories are to be searched as well
     * @return File[] files, list of matching files
     */
    public File[] search(String directory, String fileName, boolean includeSubDirs) {

        File fileDirectory = new File(directory);
        return performSearch(fileDirectory, new Filter(fileName), includeSubDirs);

    }

    /**
     * Search the found file itself (and its children if it happens to be a
     * directory)
     * 
     * @param file
     *            the file that may be a file
     * @param filter
     *            the file filter to use
     * @param includeSubDirs
     *            whether nested subfolders should be part of the search scope
     * @return Array of File instances found, empty array if none found
     */
    private File[] performSearch(File file, Filter filter, boolean includeSubDirs) {

        // Starting from an empty array means a search with no matches returns an empty array,
        // never null.
        File results[] = new File[0];

        // listFiles returns null when the path is not a directory or cannot be read, and either
        // case yields no results rather than an exception. The filter lets every directory through
        // so the recursion can descend.
        File files[] = file.listFiles(filter);
        if (files != null) {

            for (int i = 0; i < files.length; i++) {
                File currentFile = files[i];
                // The filter accepts directories only so they can be traversed. With
                // includeSubDirs false they are skipped here and never returned.
                if (includeSubDirs && currentFile.isDirectory()) {
                    File subFiles[] = performSearch(currentFile, filter, includeSubDirs);
                    if (subFiles.length > 0) {
                        // Nested matches are appended after those already found, giving
                        // depth-first order within each listing. Each merge allocates a new array,
                        // so the cost grows with the square of the number of matches.
                        results = merge(subFiles, results);
                    }
                } else if (!currentFile.isDirectory()) {
                    results = merge(new File[] { currentFile }, results);
                }
            }
        }

        return results;
    }

    /**
     * Merges the specified contents of <code>source</code> to the
     * <code>dest</code> array.
     * 
     * @param source
     *            File[], an array of file objects
     * @param dest
     *            File[], an array of file objects
     * @return File[], the merged array
     */
    private File[] merge(File[] source, File[] dest) {

        // dest is copied first and source after it: merging source [c] into dest [a, b] gives [a,
        // b, c].
        File fileArray[] = new File[source.length + dest.length];
        System.arraycopy(dest, 0, fileArray, 0, dest.length);
        System.arraycopy(source, 0, fileArray, dest.length, source.length);
        return fileArray;
    }

    /**
     * Filter instance for matching fileName or the File.isDirectory() value
     */
    public static class Filter implements FileFilter {

        private String fileName;

        Filter(String fileName) {
            this.fileName = fileName;
        }

        /**
         * @see java.io.FileFilter#accept(java.io.File)
         */
        public boolean accept(File pathName) {

            // The name comparison is exact and case-sensitive. Every directory is accepted
            // whatever its name, so a directory named fileName is traversed but not reported.
            return pathName.getName().equals(fileName) || pathName.isDirectory();
        }

    }

    /**
     * Delete the contents of a directory
     * 
     * @param dir directory
     */
    public static void deleteDirectoryContents(File dir) {
        // listFiles is null for a non-directory or unreadable path, and in that case nothing is
        // deleted.
        File[] fileArray = dir.listFiles();
        if (fileArray != null) {
            for (int i = 0; i < fileArray.length; i++) {
                if (fileArray[i].isDirectory()) {
                    deleteDirectory(fileArray[i]);
                } else {
                    delete(fileArray[i]);
                }
            }
        }
    }

    /**
     * Delete a directory
     * 
     * @param dir directory
     */    
    public static void deleteDirectory(File dir) {
        // Contents must go first because File.delete fails on a non-empty directory.
        deleteDirectoryContents(dir);
        delete(dir);
    }
    
    private static void delete(File item) {

        // A failed delete is not reported to the caller. The item is instead scheduled for removal
        // when the JVM exits.
        if (!item.delete()) {
            try {
                item.deleteOnExit();
            } catch (ExceptionInInitializerError e) {
                // This can occur if the application was already in the process
                // of shutting down.  Ignore it.
            } catch (NoClassDefFoundError e) {
                // This is admittedly ugly.  It can occur if the application
                // was already in the process of shutting down.  Ignore.
                if (!e.getMessage().contains("DeleteOnExitHook")) throw e;
            } catch (IllegalStateException e) {
                // This is admittedly ugly, but may occur if the application
                // was already in the process of shutting down. Ignore.
                if (!e.getMessage().contains("Shutdown")) throw e;
            }
        }
        
    }
    
}
