/*
 * Tests FileUtils lookups of a file name across a list of folders and jar files joined by the path
 * separator, checking result order, empty and null inputs, relative names and the class path
 * forms. Each test gets a fresh tree of folders a, b, c and lib, with x.txt in a, c and lib and an
 * empty lib.jar in lib; b stays empty.
 */
package com.jalvato.library.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

    // Made under target/, so that its own name is relative to the folder the tests run in.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder(new File("target"));

    private File a;
    private File b;
    private File c;
    private File jar;

    @Before
    public void setUp() throws Exception {
        a = folder.newFolder("a").getAbsoluteFile();
        b = folder.newFolder("b").getAbsoluteFile();
        c = folder.newFolder("c").getAbsoluteFile();
        File lib = folder.newFolder("lib").getAbsoluteFile();
        new File(a, "x.txt").createNewFile();
        new File(c, "x.txt").createNewFile();
        new File(lib, "x.txt").createNewFile();
        // When lib.jar is listed, the tests expect x.txt from its folder lib.
        jar = new File(lib, "lib.jar");
        jar.createNewFile();
    }

    /**
     * Puts the separator only between entries, so a and b give a's path, the separator, then b's
     * path, with nothing leading or trailing.
     */
    private static String pathList(File... p_paths){
        StringBuilder result = new StringBuilder();
        for(File path : p_paths){
            if(result.length() > 0){
                result.append(File.pathSeparator);
            }
            result.append(path.getPath());
        }
        return result.toString();
    }

    @Test
    public void findFileGivesEveryFileOfTheNameInListOrder(){
        // The empty b adds nothing, and results follow the list order a, jar, c.
        List expected = Arrays.asList(new File(a, "x.txt"), new File(jar.getParentFile(), "x.txt"), new File(c, "x.txt"));
        assertEquals(expected, FileUtils.findFile("x.txt", pathList(a, b, jar, c)));
    }

    @Test
    public void findFileGivesAnEmptyListWhenNothingIsFound(){
        assertTrue(FileUtils.findFile("y.txt", pathList(a, b, jar)).isEmpty());
        // A null name, and on the next line a null list, give an empty list rather than an
        // exception.
        assertTrue(FileUtils.findFile((String) null, pathList(a)).isEmpty());
        assertTrue(FileUtils.findFile("x.txt", null).isEmpty());
    }

    @Test
    public void findFirstFileGivesTheFirstInListOrderOrNull(){
        // b comes first but has no match, so the search moves on to a.
        assertEquals(new File(a, "x.txt"), FileUtils.findFirstFile("x.txt", pathList(b, a, jar, c)));
        assertEquals(new File(jar.getParentFile(), "x.txt"), FileUtils.findFirstFile("x.txt", pathList(b, jar, c)));
        assertNull(FileUtils.findFirstFile("y.txt", pathList(a, b, jar, c)));
        assertNull(FileUtils.findFirstFile((String) null, pathList(a)));
    }

    @Test
    public void elementsNamedByARelativePathAreFound(){
        String dir = new File(folder.getRoot(), "a").getPath();
        String file = new File(folder.getRoot(), "lib/lib.jar").getPath();

        // A relative name that is itself a list entry yields that entry as an absolute file; for
        // the jar, the jar itself is returned.
        assertEquals(Collections.singletonList(a), FileUtils.findFile(dir, dir + File.pathSeparator + b.getPath()));
        assertEquals(a, FileUtils.findFirstFile(dir, dir));
        assertEquals(Collections.singletonList(jar), FileUtils.findFile(file, file));
        assertEquals(jar, FileUtils.findFirstFile(file, file));
    }

    @Test
    public void classpathFormsSearchTheTestClassPath(){
        String name = "com/jalvato/library/io/FileUtils.class";
        // Expects compiled classes under target/classes relative to the folder the tests run in,
        // and exactly one match on the class path.
        File expected = new File("target/classes", name).getAbsoluteFile();

        assertEquals(Collections.singletonList(expected), FileUtils.findFileInClasspath(name));
        // The File overload is expected to find the same file as the String form.
        assertEquals(expected, FileUtils.findFirstFileInClasspath(new File(name)));
    }
}
