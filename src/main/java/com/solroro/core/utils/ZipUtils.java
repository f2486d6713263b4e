/*
 * Compresses one file into a single-entry zip under a named subfolder of the app directory. The
 * zip keeps the source name with ".txt" swapped for ".zip", and its entry carries the given
 * comment. Errors are printed rather than thrown, so callers get no failure signal.
 */
package com.solroro.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    private static final int BUFFER_LEN = 8192;

    public static void zipFile(File file,String zipName,String content){

        if (null==file){
            return;
        }

        // The path ends with a separator so the zip file name can be appended directly.
        String path= FpcFiles.getAppPath()+File.separator+zipName+File.separator;

        File parentFile=new File(path);
        if (!parentFile.exists()){
            parentFile.mkdirs();
        }

        FileInputStream fileInputStream=null;
        ZipOutputStream zipOutputStream=null;

        try {
            fileInputStream = new FileInputStream(file);
            FLog.e("压缩开始");
            // For example "a.txt" becomes "a.zip"; a name without ".txt" stays unchanged. An
            // existing zip with that name is overwritten.
            zipOutputStream= new ZipOutputStream(new FileOutputStream(path + file.getName().replace(".txt", ".zip")));
            ZipEntry zipEntry=new ZipEntry(file.getName());
            zipEntry.setComment(content);
            zipOutputStream.putNextEntry(zipEntry);
            byte[] buffer=new byte[1024];
            int len;
            while ((len=fileInputStream.read(buffer))!=-1){
                zipOutputStream.write(buffer,0,len);
            }
            FLog.e("压缩成功");
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            try {
                // Closing the zip stream writes the archive's central directory, so the zip is
                // complete only after this call.
                fileInputStream.close();
                zipOutputStream.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

}
