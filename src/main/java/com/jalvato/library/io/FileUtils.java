/*
 * Locates a file by name in a list of paths joined by the platform path separator, either
 * collecting every match or stopping at the first one. The String overloads wrap the name in a
 * File. The class-path overloads pass the java.class.path system property as the list. Every call
 * ends in one of the two File-based searches, which apply the same matching rules and keep no
 * state between calls.
 */
package com.jalvato.library.io;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Static helpers for locating files in a path list, such as the class path.
 */
public class FileUtils {

    /**
     * Find a file in a path list.
     *
     * @param p_file Wanted file.
     *
     * @param p_pathList Path list to search.
     *
     * @return List of all files with the same name was wanted.
     */
    public static List findFile(File p_file, String p_pathList){

        // Returns an empty list, never null, when either argument is null or nothing matches.
        List result = new ArrayList<>();

        if(p_file != null && p_pathList != null){
            // Checked once against the file system. A directory matches only when it equals a list
            // entry; it is never resolved relative to one.
            boolean isDirectory = p_file.isDirectory();
            StringTokenizer tokenizer = new StringTokenizer(p_pathList, File.pathSeparator);

            while(tokenizer.hasMoreTokens()){
                String pathName = tokenizer.nextToken();
                // Entries are made absolute against the working directory so they compare with
                // p_file.getAbsoluteFile().
                File path = new File(pathName).getAbsoluteFile();

                if(isDirectory){
                    if(p_file.getAbsoluteFile().equals(path)){
                        result.add(path);                      
                    }
                }else {
                    // An entry that is an existing file, such as a jar, matches itself, or the
                    // name is resolved in its parent folder; for example, entry lib/a.jar with
                    // name conf/x.txt checks lib/conf/x.txt.
                    if(path.isFile()){
                        if(p_file.getAbsoluteFile().equals(path)){
                            result.add(path);
                        }else if(path.getParentFile() != null){
                            File composedFile = new File(path.getParentFile(), p_file.getPath());
                            if(composedFile.exists() && composedFile.isFile()){
                                result.add(composedFile);
                            }
                        }
                    }else{
                        // Any other entry, including one that does not exist, is treated as a
                        // directory and the name is resolved under it. Only existing regular files
                        // are kept.
                        File composedFile = new File(path, p_file.getPath());
                        if(composedFile.exists() && composedFile.isFile()){
                            result.add(composedFile);
                        }
                    }

                }

            }

        }

        return result;

    }

    public static List findFile(String p_pathName, String p_pathList){
        // A null name becomes a null File, which yields an empty list.
        return findFile(p_pathName == null? null : new File(p_pathName), p_pathList);
    }

    public static List findFileInClasspath(File p_file){
        // If the property is unset, the null list yields an empty result.
        return findFile(p_file, System.getProperty("java.class.path"));
    }

    public static List findFileInClasspath(String p_pathName){
        return findFile(p_pathName, System.getProperty("java.class.path"));
    }

    /**
     * Uses the same matching rules as findFile but returns the first hit in path-list order, or
     * null when there is none or an argument is null.
     */
    public static File findFirstFile(File p_file, String p_pathList){

        File result = null;

        if(p_file != null && p_pathList != null){
            boolean isDirectory = p_file.isDirectory();
            StringTokenizer tokenizer = new StringTokenizer(p_pathList, File.pathSeparator);

            // Testing result here ends the scan at the first entry that produces a match.
            while(result == null && tokenizer.hasMoreTokens()){
                String pathName = tokenizer.nextToken();
                File path = new File(pathName).getAbsoluteFile();

                if(isDirectory){
                    if(p_file.getAbsoluteFile().equals(path)){
                        result = path;
                    }
                }else {
                    if(path.isFile()){
                        if(p_file.getAbsoluteFile().equals(path)){
                            result = path;
                        }else if(path.getParentFile() != null){
                            File composedFile = new File(path.getParentFile(), p_file.getPath());
                            if(composedFile.exists() && composedFile.isFile()){
                                result = composedFile;
                            }
                        }
                    }else{
                        File composedFile = new File(path, p_file.getPath());
                        if(composedFile.exists() && composedFile.isFile()){
                            result = composedFile;
                        }
                    }

                }

            }

        }

        return result;

    }

    public static File findFirstFile(String p_pathName, String p_pathList){
        // A null name becomes a null File, so the result is null.
        return findFirstFile(p_pathName == null? null : new File(p_pathName), p_pathList);
    }

    public static File findFirstFileInClasspath(File p_file){
        return findFirstFile(p_file, System.getProperty("java.class.path"));
    }

    public static File findFirstFileInClasspath(String p_pathName){
        return findFirstFile(p_pathName, System.getProperty("java.class.path"));
    }

}
