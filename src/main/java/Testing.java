/*
 * Runs one class-path lookup for prueba.txt when the object is constructed and prints whether a
 * match was found.
 */
import com.jalvato.library.io.FileUtils;

import java.io.File;

public class Testing {

    public Testing (){
        File file = FileUtils.findFirstFileInClasspath("prueba.txt");

        if(file != null){
            System.out.println("Encontrado");
        }else{
          System.out.println("Nah! sigue participando");
        }
    }

    public static void main(String[] args){
        new Testing();
    }
}
