package com.solroro.libs.push.parse;

import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import com.solroro.core.utils.FpcFiles;
import com.solroro.libs.push.data.Attachment;
import com.solroro.libs.push.data.DataHead;
import com.solroro.libs.push.data.DataPackage;
import com.solroro.libs.push.data.DataTable;
import com.solroro.libs.push.data.Summary;
import com.solroro.libs.push.util.SDISFileTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * DESC : XML pull解析 ， XML格式转DataPackage类型
 */
public class DEXMLParser extends DEXMLBase {
    @Override
    protected String tag() {
        return getClass().getName();
    }

    /**
     * 解析XML字符串
     *
     * @param xmlStr xml string
     * @return 是否成功
     */
    public boolean parse(String xmlStr, DataPackage dataPackage) {
        // The whole document is read from a string in memory; dataPackage.head and
        // dataPackage.para must already be non-null, since the helpers write into them directly.
        XmlPullParser parser = Xml.newPullParser();   //由android.util.Xml创建一个XmlPullParser实例
        try {
            parser.setInput(new StringReader(xmlStr));

            // 解析内容，开始检查文件，判断data文档节点
            int eventType = parser.getEventType();   //产生第一个事件
            // End tags and unknown start tags are skipped, as only the five section start tags are
            // matched. A repeated section is parsed again into the same package: a second Head
            // overwrites the head fields, and a second DataSource appends more tables and replaces
            // pageTotalCount.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("Head")) {
                            parseHead(parser, dataPackage.head);
                        } else if (parser.getName().equals("Para")) {
                            parsePara(parser, dataPackage.para);
                        } else if (parser.getName().equals("Summary")) {
                            // A fresh Summary is created for each Summary tag, so
                            // dataPackage.summary is left untouched when the XML has no such tag.
                            dataPackage.summary = new Summary();
                            parseSummary(parser, dataPackage.summary);
                        } else if (parser.getName().equals("DataSource")) {
                            Log.d(tag(), "Parse Data begin!");
                            // parseData returns with the parser on </DataSource>, and the next()
                            // below moves past it. A false return aborts the whole parse, and the
                            // package keeps whatever was filled in before the failure.
                            if (!parseData(parser, dataPackage)) {
                                Log.e(tag(), "Parse DataSouce tag error!");
                                return false;
                            }
                            Log.d(tag(), "Parse Data end!");
                        } else if (parser.getName().equals("Attachments")) {
                            Log.d(tag(), "Parse Attachments begin!");
                            if (!parseAttachments(parser, dataPackage)) {
                                Log.e(tag(), "Parse Attachments tag error!");
                                return false;
                            }
                            Log.d(tag(), "Parse Attachments end!");
                        }
                        break;
                }

                eventType = parser.next();   //进入下一个元素
            }
        } catch (XmlPullParserException e) {
            // Malformed XML or a read error makes parse return false; sections read before the
            // error stay in dataPackage.
            Log.e(tag(), "Parse data failed(Parse) : ");
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            Log.e(tag(), "Parse data failed(IO) : ");
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 解析head标签
     */
    private void parseHead(XmlPullParser parser, DataHead head) {
        // getAttributeValue returns null for a missing attribute, so any of these head fields can
        // end up null.
        head.key = parser.getAttributeValue("", "DataKey");
        head.objects = parser.getAttributeValue("", "DataObjects");
        head.type = parser.getAttributeValue("", "DEXType");
        head.date = parser.getAttributeValue("", "DEXTime");
    }

    /**
     * 解析para标签
     * para节点没有子节点，子节点均在属性中
     */
    private void parsePara(XmlPullParser parser, HashMap<String, String> para) {
        // Every attribute becomes a para entry keyed by its name; a key already in the map is
        // overwritten, and entries from earlier are kept.
        for (int index = 0; index < parser.getAttributeCount(); index++) {
            para.put(parser.getAttributeName(index), parser.getAttributeValue(index));
        }
    }

    /**
     * 解析summary标签
     * summary节点下只有文本节点
     *
     * @param parser  解析器
     * @param summary 输出的文本解析类
     */
    private void parseSummary(XmlPullParser parser, Summary summary) {
        try {
            // A missing or non-numeric StatusCode or DEXResult throws NumberFormatException
            // (Integer.parseInt(null) does too). The catch only logs it, so parse carries on and
            // the remaining fields keep the values the new Summary started with. If StatusCode
            // parses but DEXResult does not, only code is set.
            summary.code = Integer.parseInt(parser.getAttributeValue("", "StatusCode"));
            summary.result = Integer.parseInt(parser.getAttributeValue("", "DEXResult"));
            // next() moves onto the text child. For an empty element it lands on the end tag
            // instead, where getText returns null, so description can be null.
            parser.next();
            summary.description = parser.getText();
        } catch (NumberFormatException e) {
            Log.e(tag(), "Parse in summary : ");
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            Log.e(tag(), "Parse data failed(Parse) : ");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(tag(), "Parse data failed(IO) : ");
            e.printStackTrace();
        }
    }

    /**
     * 解析数据总数
     *
     * @param parser   解析器
     * @param prtcData 输出的返回类
     */
    private void parsePageTotalCount(XmlPullParser parser, DataPackage prtcData) {
        // Read while the parser is still on the DataSource start tag; the value stays a string and
        // is null when the attribute is absent.
        prtcData.pageTotalCount = parser.getAttributeValue("", "PagerTotalCount");
    }


    /**
     * 解析DataSource标签
     * table 下有Field和D
     */
    private boolean parseData(XmlPullParser parser, DataPackage dataPackage) {
        // Called with the parser on <DataSource>; it loops until </DataSource> and builds one
        // DataTable per Table element. Each Table needs its own Field element before its D rows,
        // because fieldList is cleared at every </Table>.
        try {
            // 整页数据总数
            parsePageTotalCount(parser, dataPackage);

            int eventType = parser.getEventType();
            DataTable table = null;
            ArrayList<String> fieldList = null;
            // The first pass sees the DataSource start tag itself, which matches no case and is
            // skipped.
            while (true) {
                if (eventType == XmlPullParser.END_TAG && parser.getName().equals("DataSource")) {
                    break;
                }

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("Table")) {
                            table = new DataTable();
                            table.key = parser.getAttributeValue("", "Key");
                            table.name = parser.getAttributeValue("", "Name");
                        } else if (parser.getName().equals("Field")) {
                            String fieldStr = parser.getAttributeValue("", "Value");
                            // A later Field inside the same Table replaces the column list for the
                            // D rows that follow it.
                            fieldList = new ArrayList<String>();
                            splitString(fieldStr, fieldList, "\u3084", 0);
                        } else if (parser.getName().equals("D")) {
                            String valueStr = parser.getAttributeValue("", "V");

                            // A D row that comes before any Field in the current table fails the
                            // whole parse.
                            if (fieldList == null) {
                                Log.e(tag(), "Parse value error(field empty) - "
                                        + (null != table ? table.name : ""));
                                return false;
                            }

                            ArrayList<String> valueList = new ArrayList<String>();
                            splitString(valueStr, valueList, "\u3084", -1);

                            // A count mismatch, such as three values for two columns, rejects the
                            // whole package and not just this row.
                            if (fieldList.size() != valueList.size()) {
                                Log.e(tag(), "Parse value error(size) -  "
                                        + (null != table ? table.name : ""));
                                return false;
                            }

                            // Duplicate column names collapse into one key, and the later value
                            // wins.
                            HashMap<String, String> row = new HashMap<String, String>();
                            for (int index = 0; index < valueList.size(); index++) {
                                row.put(fieldList.get(index), valueList.get(index));
                            }
                            // A row with no open Table is built and then discarded.
                            if (null != table) {
                                table.value.add(row);
                            }
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("Table")) {
                            if (null != table) {
                                // Tables are stored only when their end tag is reached; a Table
                                // still open at </DataSource> is not added.
                                dataPackage.tables.add(table);
                            }
                            // Resetting both means the next table must declare its own Field and
                            // cannot reuse this column list.
                            table = null;
                            fieldList = null;
                        }
                        break;
                    default:
                        break;
                }

                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            Log.e(tag(), "Parse data failed(Parse) : ");
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            Log.e(tag(), "Parse data failed(IO) : ");
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 解析attachment标签
     * 附件数据为base64文本，解码后输出到cache目录中
     *
     * @param parser 解析器
     * @param prtcData 解析结果
     * @return 是否成功解析
     */
    private boolean parseAttachments(XmlPullParser parser, DataPackage prtcData) {
        // Starts on <Attachments> and loops until </Attachments>. Each Attachment's text is
        // Base64-decoded and written to the cache path plus "/" plus its Name, replacing any file
        // of that name. The Attachment object is added to the package only at its end tag.
        try {
            int eventType = parser.getEventType();
            Attachment attachment = null;
            while (true) {
                if (eventType == XmlPullParser.END_TAG && parser.getName().equals("Attachments")) {
                    break;
                }

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("Attachment")) {
                            attachment = new Attachment();
                            attachment.name = parser.getAttributeValue("", "Name");
                            attachment.description = parser.getAttributeValue("", "Descript");
                            attachment.serialKey = parser.getAttributeValue("", "SerialKey");
                            attachment.title = parser.getAttributeValue("", "Title");
                            // Moves onto the text content; after this, the loop's next() reaches
                            // </Attachment>, which stores the attachment.
                            parser.next();
                            // An empty element leaves the parser on its end tag, where getText is
                            // null, and the parse fails.
                            if (parser.getText() == null) {
                                Log.e(tag(), "Parse data failed : Attachment content is empty");
                                return false;
                            }
                            // Base64.decode throws IllegalArgumentException when the text is not
                            // valid Base64. Neither catch below handles it, so it propagates out
                            // of parse. length holds the decoded byte count.
                            byte[] fileTextByte = Base64.decode(parser.getText().getBytes(), Base64.DEFAULT);
                            attachment.length = fileTextByte.length;
                            // The path is built from the Name attribute as given; a null Name
                            // becomes the text "null" through string concatenation.
                            attachment.path = FpcFiles.getCachePath() + "/" + attachment.name;

                            // isFolderExists creates the cache directory when it is missing; false
                            // means the directory could not be made.
                            if (isFolderExists(FpcFiles.getCachePath())) {
                                File file = new File(attachment.path);
                                // Canonical paths resolve ".." and symbolic links, so a Name such
                                // as "../x" that lands outside the cache directory is refused
                                // before anything is written.
                                if (!isInsideFolder(new File(FpcFiles.getCachePath() + "/"), file)) {
                                    Log.e(tag(), "Parse data failed : Attachment name is invalid");
                                    return false;
                                }
                                // The try/finally closes the stream even when write fails; the
                                // IOException then reaches the outer catch and the method returns
                                // false.
                                FileOutputStream outputStream = new FileOutputStream(file);
                                try {
                                    outputStream.write(fileTextByte);
                                } finally {
                                    outputStream.close();
                                }
                                // The MIME type comes from the written file, not from the XML; the
                                // MIMEType and Length attributes that the serializer emits are not
                                // read here.
                                attachment.mime = SDISFileTools.getMimeType(file);
                            } else {
                                Log.e(tag(), "Parse data failed : Output dir isn't existed");
                                return false;
                            }
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("Attachment")) {
                            if (null != attachment) {
                                prtcData.attachments.add(attachment);
                            }
                            attachment = null;
                        }

                        break;
                    default:
                        break;
                }

                eventType = parser.next();   //进入下一个元素
            }
        } catch (XmlPullParserException e) {
            Log.e(tag(), "Parse data failed(Parse) : ");
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            Log.e(tag(), "Parse data failed(IO) : ");
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 判断文件是否位于指定目录内
     *
     * @param folder 目录
     * @param file   文件
     * @return 是否位于目录内
     */
    private boolean isInsideFolder(File folder, File file) throws IOException {
        // getCanonicalPath can throw IOException, which goes to the caller's catch. Appending the
        // separator stops a sibling folder with a shared prefix from passing: base /cache becomes
        // /cache/, so /cache2/a is rejected while /cache/a is accepted. The folder itself also
        // fails, because /cache lacks the trailing separator.
        String base = folder.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * 分割字符串
     *
     * @param dealStr parse string
     * @param result  out parse result
     * @param sign    split sign
     * @param cnt     count
     */
    private void splitString(String dealStr, ArrayList<String> result, String sign, int cnt) {
        // cnt为0时删除末尾的空串
        Collections.addAll(result, dealStr.split(sign, cnt));
    }
}
