/*
 * Tests FileUtil, PropertyUtil and DBFiles inside a temporary folder: copying, moving and deleting
 * files, searching with and without subfolders, properties round trips, and listing a database's
 * missing files.
 */
package com.g1.cdq.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * L7: files, properties and database file lists.
 */
public class FilesTest {
	/**
	 * As a Rule the folder is created afresh before each test and removed after it, so no test
	 * sees another's files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void filesAreCopiedRenamedAndDeleted() throws Exception {
		File source = folder.newFile("a.txt");
		Files.write(source.toPath(), "abc".getBytes("US-ASCII"));
		File copy = new File(folder.getRoot(), "b.txt");
		// b.txt does not exist beforehand; copy creates it with the same bytes.
		FileUtil.copy(source, copy);
		assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));

		File dir = folder.newFolder("sub");
		File renamed = new File(dir, "c.txt");
		// The rename moves the file into another directory, so the old path must be gone.
		FileUtil.rename(copy, renamed);
		assertFalse(copy.exists());
		assertTrue(renamed.exists());

		// Only the contents are removed; the directory itself stays until deleteDirectory.
		FileUtil.deleteDirectoryContents(dir);
		assertTrue(dir.exists());
		assertEquals(0, dir.list().length);
		FileUtil.deleteDirectory(dir);
		assertFalse(dir.exists());

		// Both the space and the slash become underscores, so the result is a single name rather
		// than a path.
		assertEquals("my_file_1.txt", FileUtil.convertToValidFilename("my file/1.txt"));
		assertNull(FileUtil.convertToValidFilename(null));
	}

	@Test
	public void searchDescendsIntoSubfoldersOnlyWhenAsked() throws Exception {
		folder.newFile("a.txt");
		folder.newFile("b.txt");
		folder.newFolder("sub");
		folder.newFile("sub/a.txt");
		String root = folder.getRoot().getPath();
		// Without recursion only the top-level a.txt is found, not sub/a.txt.
		assertArrayEquals(new File[] { new File(root, "a.txt") }, new FileUtil().search(root, "a.txt", false));
		assertEquals(2, new FileUtil().search(root, "a.txt", true).length);
	}

	@Test
	public void propertiesAreStoredAndLoaded() throws Exception {
		File file = new File(folder.getRoot(), "x.properties");
		Properties props = new Properties();
		props.setProperty("BASE_DB_PATH", "/data/gtx");
		PropertyUtil.storeProperties(props, file);
		assertEquals(props, PropertyUtil.loadProperties(file));
		// A file that does not exist loads as empty Properties rather than throwing.
		assertTrue(PropertyUtil.loadProperties(new File(folder.getRoot(), "none")).isEmpty());
		System.setProperty("cdq.test.flag", "TRUE");
		// The flag is read from the system properties, where the text TRUE counts as true.
		assertTrue(PropertyUtil.getBooleanProperty("cdq.test.flag"));
		// An unset property gives the default that is passed in.
		assertTrue(PropertyUtil.getBooleanProperty("cdq.test.unset", true));
	}

	@Test
	public void dbFilesSayWhichFilesAreMissing() throws Exception {
		folder.newFile("us.gsd");
		DBFiles files = new DBFiles("Master", folder.getRoot().getPath(), new String[] { "us.gsd", "us.z9" });
		// Only us.gsd exists, so the list is incomplete and us.z9 is its first and only missing
		// file.
		assertFalse(files.isFileListPresent());
		assertEquals("us.z9", files.getFirstMissingFile().getName());
		assertEquals(1, files.getMissingFiles().length);
		folder.newFile("us.z9");
		// A new DBFiles is built after us.z9 is created, and it finds every file.
		files = new DBFiles("Master", folder.getRoot().getPath(), new String[] { "us.gsd", "us.z9" });
		assertTrue(files.isFileListPresent());
		assertNull(files.getFirstMissingFile());
	}
}
