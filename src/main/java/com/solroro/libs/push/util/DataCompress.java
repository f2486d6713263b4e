/*
 * Gzip-compresses and decompresses whole byte arrays in memory, streaming through a 4096-byte
 * buffer. Both methods return null on an IOException, so callers must check for null. For any
 * array x, decompressData(compressData(x)) returns x.
 */
package com.solroro.libs.push.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class DataCompress {

    public static byte[] compressData(byte[] sourceData) {
        ByteArrayOutputStream bo = null;
        GZIPOutputStream zo = null;
        // A null sourceData throws NullPointerException here, before the try.
        ByteArrayInputStream bi = new ByteArrayInputStream(sourceData);
        try {
            bo = new ByteArrayOutputStream();
            zo = new GZIPOutputStream(bo);
            int bytesRead = 0;
            byte[] buffer = new byte[4096];
            while ((bytesRead = bi.read(buffer, 0, buffer.length)) > 0){
                zo.write(buffer, 0, bytesRead);
            }
            // Closing the gzip stream first writes the remaining deflate output and the gzip
            // trailer into bo. Reading bo before this would give a truncated stream.
            zo.close();
            bi.close();
            sourceData = bo.toByteArray();
            bo.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sourceData;
    }

    public static byte[] decompressData(byte[] sourceData) {

        ByteArrayInputStream bi = new ByteArrayInputStream(sourceData);
        GZIPInputStream zi = null;
        try {
            // The GZIPInputStream constructor reads the gzip header at once, so input that is not
            // gzip fails here and yields null.
            zi = new GZIPInputStream(bi);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int bytesRead = 0;
        byte[] buffer = new byte[4096];
        try {
            // read returns -1 at end of stream, which ends the loop. Corrupt compressed data
            // throws and gives null.
            while ((bytesRead = zi.read(buffer, 0, buffer.length)) > 0){
                bo.write(buffer, 0, bytesRead);
            }
            zi.close();
            bi.close();
            sourceData = bo.toByteArray();
            bo.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sourceData;
    }
}
