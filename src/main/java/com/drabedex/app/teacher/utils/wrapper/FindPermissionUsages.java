/*
 * A standalone command-line tool that walks a project tree and lists .java and .kt lines that
 * mention "permission" in any letter case. It uses the same recursive find, folder filter and
 * UTF-8 line reader as the File scan, collecting PermissionUsage records into one shared list that
 * main prints with a count. Before matching, findInLines drops comment-looking lines and several
 * known forms that would give noise, and it strips one license phrase.
 */
package com.drabedex.app.teacher.utils.wrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * java，找出项目中全部涉及到Permission的代码
 */
public class FindPermissionUsages {

    //项目目录
    private static final String projectDir = "E:\\workspace\\xiaotong\\android\\code\\kids_app_to_business_android";

    /**
     * Bare names match folders anywhere in the tree; the full absolute path entry matches only
     * that one folder.
     */
    private static final Set<String> nonSourceCodeDir = new HashSet<>();
    static {
        nonSourceCodeDir.add(".git");
        nonSourceCodeDir.add(".gradle");
        nonSourceCodeDir.add(".idea");
        nonSourceCodeDir.add("build");
        nonSourceCodeDir.add("gradle");
        nonSourceCodeDir.add("libs");
        nonSourceCodeDir.add("gen");
        nonSourceCodeDir.add("res");
        nonSourceCodeDir.add("assets");

        //排除的目录
        nonSourceCodeDir.add(projectDir+"\\xiaotongt\\src-2021\\main\\java\\com\\drabedex\\app\\teacher\\utils\\wrapper");
    }

    public static void main(String[] args) {
        File project = new File(projectDir);
        List<PermissionUsage> result = new ArrayList<>();
        find(project, result);
        System.out.println("共找到"+result.size()+"个使用Permission的地方");
        // Numbering starts at 1; each entry shows the file name, line number and snippet, but not
        // the path.
        for (int i =0; i< result.size(); i++){
            PermissionUsage usage = result.get(i);
            System.out.println((i+1)+" "+usage.name+"，"+usage.lineNumber+"，"+usage.lineText);
        }
    }

    public static void find(File root, List<PermissionUsage> result){
        File[] files = root.listFiles();
        // A null result, meaning the path is not a readable directory, and an empty folder both
        // end this level before anything is printed.
        if (files == null || files.length <= 0){
            return;
        }
        System.out.println("searching in dir "+root.getName());
        for (File file : files){
            if (file.isDirectory()){
                if (isSourceCodeDir(file)){
                    find(file, result);
                }
            }else if (isSourceCodeFile(file)){
                // A read failure in one file is printed and the loop moves on to the next entry;
                // hits already taken from that file stay in the list.
                try {
                    findInLines(file, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isSourceCodeDir(File file) {
        // A bare-name match wins first, so any folder named "libs" or "gen" is skipped at every
        // depth.
        if (nonSourceCodeDir.contains(file.getName())){
            System.out.println("skipped dir "+file.getAbsolutePath());
            return false;
        }
        if (nonSourceCodeDir.contains(file.getAbsolutePath())){
            System.out.println("skipped dir "+file.getAbsolutePath());
            return false;
        }
        return true;
    }

    private static void findInLines(File file, List<PermissionUsage> result) throws Exception{
        BufferedReader br = null;
        try {
            // Every file is decoded as UTF-8 whatever its real encoding.
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line = null;
            int lineNumber = 0;
            while ((line = br.readLine()) != null){
                // Counted before the skip tests so that skipped lines still advance the line
                // number.
                lineNumber++;
                line = line.trim();
                if (line.startsWith("//")){
                    continue;
                }
                // Lines starting with "*", such as the body lines of Javadoc and block comments,
                // are skipped. So is any other trimmed line that begins with "*".
                if (line.startsWith("*")){
                    continue;
                }
                // These contains-tests drop a whole line, even if it also holds another use of the
                // word.
                if (line.contains("Permissions.")){
                    continue;
                }
                if (line.contains("wrapper.Permissions")){
                    continue;
                }
                if (line.contains("MissingPermission")){
                    continue;
                }
                if (line.contains("URI_PERMISSION")){
                    continue;
                }
                if (line.contains("Permissions(")){
                    continue;
                }
                // This removal is case-sensitive and runs before lowercasing, so only the exact
                // lowercase phrase is removed; "Governing permissions" would still match.
                line = line.replace("governing permissions","");
                // The match uses a lowercased copy, so "checkSelfPermission" and
                // "Manifest.permission" both match. The resulting index is then applied to the
                // original line, which keeps the source casing in the snippet.
                int index = line.toLowerCase(Locale.ROOT).indexOf("permission");
                if (index >= 0){
                    // Up to 9 characters before the match and 10 from it. In
                    // "Manifest.permission.CAMERA" the match is at 9, so substring(0, 19) gives
                    // "Manifest.permission".
                    int start = index - 9;
                    int end = index + 10;
                    if (start < 0){
                        start = 0;
                    }
                    if (end > line.length()){
                        end = line.length();
                    }
                    String str = line.substring(start, end);
                    result.add(new PermissionUsage(file.getAbsolutePath(), file.getName(), lineNumber, str));
                }
            }
        }finally {
            // The reader is closed in finally on both normal and failing paths; an error while
            // closing is only logged.
            if (br != null){
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 是源代码文件
     */
    private static boolean isSourceCodeFile(File file) {
        String name = file.getName();
        return name.endsWith(".java") || name.endsWith(".kt");
    }


    /**
     * Holds the data for one hit; main reads its fields directly.
     */
    private static class PermissionUsage{

        private String path;
        private String name;
        private int lineNumber;
        private String lineText;

        public PermissionUsage(String path, String name, int lineNumber, String lineText) {
            this.path = path;
            this.name = name;
            this.lineNumber = lineNumber;
            this.lineText = lineText;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLineNumber() {
            return lineNumber;
        }

        public void setLineNumber(int lineNumber) {
            this.lineNumber = lineNumber;
        }

        public String getLineText() {
            return lineText;
        }

        public void setLineText(String lineText) {
            this.lineText = lineText;
        }
    }

}
