/*
 * Checks what constructing Testing prints: one message under the normal class path, and another
 * when java.class.path is pointed at an empty temporary folder, with the property restored
 * afterwards.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Captures what the Testing constructor prints by swapping System.out for a buffer, putting it
     * back in finally even if the constructor throws; trimming drops the line ending.
     */
    private static String run(){
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try{
            new Testing();
        }finally{
            System.setOut(out);
        }
        return buffer.toString().trim();
    }

    @Test
    public void tellsWhetherPruebaIsOnTheClassPath(){
        assertEquals("Encontrado", run());

        String classPath = System.getProperty("java.class.path");
        System.setProperty("java.class.path", folder.getRoot().getPath());
        try{
            assertEquals("Nah! sigue participando", run());
        }finally{
            System.setProperty("java.class.path", classPath);
        }
    }
}
