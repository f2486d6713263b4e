/*
 * Collects static file helpers: measuring a file or directory tree in bytes and formatting the
 * total, deleting, copying or moving files, creating directories, and looking up an extension and
 * MIME type. The size lookups share getFileSize and the recursive getFileSizes. They log failures
 * and report 0 rather than throwing. copyFile and moveFile pass IOException on to the caller.
 */
package com.solroro.libs.push.util;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SDISFileTools {
    public static final int SIZETYPE_B = 1;// 获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2;// 获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3;// 获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4;// 获取文件大小单位为GB的double值

    /**
     * Directories are summed recursively, and a missing file counts as 0. Any exception is logged
     * and also gives 0, which is then formatted for sizeType.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(tag(), "获取失败!");
        }
        return FormatFileSize(blockSize, sizeType);
    }

    // 调用此方法自动计算指定文件或指定文件夹的大小
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(tag(), "获取失败!");
        }
        return FormatFileSize(blockSize);
    }

    // 获取文件大小，文件不存在时为0
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis;
            fis = new FileInputStream(f);
            try {
                // The size is read from an open channel, so a file that exists but cannot be
                // opened throws instead of returning 0.
                size = fis.getChannel().size();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    // 获取文件夹大小
    private static long getFileSizes(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        // listFiles returns null when the path is not a readable directory, and that counts as 0.
        if (fileList == null) {
            return size;
        }
        for (File aFileList : fileList) {
            if (aFileList.isDirectory()) {
                size = size + getFileSizes(aFileList);
            } else {
                size = size + getFileSize(aFileList);
            }
        }
        return size;
    }

    // 转换文件大小
    private static String FormatFileSize(long fileS) {
        // The #.00 pattern always shows two decimals: 512 gives 512.00B and 1536 gives 1.50KB.
        // Units step at 1024, 1048576 and 1073741824 bytes, and the decimal separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            return "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    // 转换文件大小,指定转换的类型
    private static double FormatFileSize(long fileS, int sizeType) {
        // Locale.US fixes the separator to a dot so Double.valueOf can parse the formatted text
        // back. For example, 1536 bytes as SIZETYPE_KB is 1.5, which formats to 1.50 and parses to
        // 1.5. An unknown sizeType returns 0.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
        }
        return fileSizeLong;
    }

    // 删除文件，或删除文件夹和文件夹里面的文件
    public static void deleteFile(File file) {

        // Children are deleted before their directory, because File.delete fails on a non-empty
        // directory. The delete results are ignored, and a path that does not exist is left alone.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (File childFile : childFiles) {
                deleteFile(childFile);
            }
            file.delete();
        }
    }

    public static boolean moveFile(File fileFrom, File fileTo) throws IOException {
        if (!copyFile(fileFrom, fileTo)) {
            return false;
        }
        // The delete result is not checked, so true only means the copy finished.
        fileFrom.delete();
        return true;
    }

    /**
     * 复制文件
     */
    public static boolean copyFile(File fileFrom, File fileTo) throws IOException {
        // Returns false without touching anything when either side is a directory. An existing
        // fileTo is overwritten, and a missing fileFrom throws FileNotFoundException.
        if (fileFrom.isDirectory() || fileTo.isDirectory()) {
            return false;
        }
        FileInputStream in = new FileInputStream(fileFrom);
        try {
            FileOutputStream out = new FileOutputStream(fileTo);
            // The nested finally blocks close the output and then the input, even when a read or
            // write throws.
            try {
                byte[] bt = new byte[1024];
                int count;
                while ((count = in.read(bt)) != -1) {
                    out.write(bt, 0, count);
                }
                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return true;
    }

    /**
     * 判断是否有这个路径，如果没有则创建
     */
    public static void mkdir(String dirPath) {
        try {
            File file = new File(dirPath);
            if (!file.exists()) {
                // mkdirs also creates any missing parent directories. Its result is not checked,
                // and exceptions are only logged.
                file.mkdirs();
            }
        } catch (Exception e) {
            Log.i(tag(), "" + e);
        }
    }

    public static String getExtension(File file) {
        String extension = "";
        String name = file.getName();
        int i = name.lastIndexOf(".");
        // i > 0 skips names whose only dot comes first, so .nomedia gives an empty extension.
        // archive.tar.gz gives gz, and a trailing dot gives an empty string.
        if (i > 0) {
            extension = name.substring(i + 1);
        }
        return extension;
    }

    public static String getMimeType(File file) {
        String mimeType = null;
        String extension = getExtension(file);
        // m4a is mapped here directly. Other extensions go to MimeTypeMap, which returns null for
        // one it does not recognise. The comparison is case-sensitive, so M4A falls through to
        // MimeTypeMap.
        if (extension.equals("m4a")) {
            mimeType = "audio/x-m4a";
        } else {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    private static String tag() {
        return "SDISFileTools";
    }
}
