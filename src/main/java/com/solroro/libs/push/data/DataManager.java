/*
 * Converts between raw server bytes and DataPackage. Decoding decompresses with DataCompress,
 * decodes the result as UTF-8 and parses the XML into the caller's package. Encoding serializes
 * the package to XML, encodes it as UTF-8 and compresses it. One static serializer and one static
 * parser are shared by all calls.
 */
package com.solroro.libs.push.data;

import com.solroro.core.utils.FLog;
import com.solroro.libs.push.parse.DEXMLParser;
import com.solroro.libs.push.parse.DEXMLSerializer;
import com.solroro.libs.push.util.DataCompress;

import java.io.UnsupportedEncodingException;

public class DataManager {

    /**
     * Created once and shared by every call from any thread.
     */
    private static DEXMLSerializer dataSerializer = new DEXMLSerializer();

    private static DEXMLParser dataParser = new DEXMLParser();

    /**
     * 解码从服务器获取的数据
     * @param data 收到的原始数据
     * @param pkg 存放解析结果
     * @return true-解析成功 ，false-解析失败
     */
    public static boolean decodeData(byte[] data, DataPackage pkg) {

        // The first failure point. A null return from decompression ends decoding with false
        // before any parsing.
        byte[] byteDiff = DataCompress.decompressData(data);
        if (null == byteDiff) {
            FLog.e("Decompress data failed!");
            return false;
        }

        String body;
        try {
            body = new String(byteDiff, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            FLog.e("Covert byte array to string failed!");
            e.printStackTrace();
            return false;
        }

        // 解析数据到 DataPackage
        FLog.e(body);
        // The parser fills the caller's pkg. A false result is passed back to the caller.
        if (!dataParser.parse(body, pkg)) {
            FLog.e("Parse data failed!");
            return false;
        }

        return true;
    }

    /**
     * 编码 DataPackage 以输出到服务器
     * @param pkg 输出 DataPackage 数据
     * @return 格式化后的字节数据
     */
    public static byte[] encodeData(DataPackage pkg) {

        String body;
        try {
            body = dataSerializer.serializeXml(pkg);
            FLog.i(body);
            byte[] byteDiff = DataCompress.compressData(body.getBytes("UTF-8"));
            if (null == byteDiff) {
                FLog.e("Compress data failed!");
                return null;
            }

            return byteDiff;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the same XML that encodeData compresses, without compression or byte conversion, and
     * without logging.
     */
    public static String serializeData(DataPackage pkg) {
        return dataSerializer.serializeXml(pkg);
    }
}
