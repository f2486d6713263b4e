/*
 * Names the elements and attributes of the DataExchange XML exchanged with the server, along with
 * a separator string and the date pattern for head timestamps. The interface holds only constants,
 * and DataPackage.resetHeadDate uses SERVER_DATE_FORMAT.
 */
package com.solroro.libs.push.data;

public interface DataFormatDef {

    /**
     * A single non-ASCII character, so text carrying it must stay in a Unicode encoding such as
     * the UTF-8 used by DataManager.
     */
    String DEXML_SEPARATOR = "や";

    String DEXML_NAMESPACE = "";

    /**
     * Element names (DEXML_TAG_*) and attribute names (DEXML_ATT_*) are grouped under the element
     * they belong to.
     */
    String DEXML_TAG_ROOT = "DataExchange";
    String DEXML_TAG_HEAD = "Head";
    String DEXML_ATT_HEAD_VERSION = "Version";
    String DEXML_ATT_HEAD_TYPE = "DEXType";
    String DEXML_ATT_HEAD_KEY = "DataKey";
    String DEXML_ATT_HEAD_OBJECTS = "DataObjects";
    String DEXML_ATT_HEAD_DEXTIME = "DEXTime";
    String DEXML_ATT_HEAD_DEX_VERSION = "DEXVersion";

    String DEXML_TAG_PARA = "Para";
    String DEXML_ATT_SUMMARY_RESULT = "DEXResult";
    String DEXML_ATT_SUMMARY_CODE = "StatusCode";

    String DEXML_TAG_SUMMARY = "Summary";

    String DEXML_TAG_DATA = "DataSource";
    String DEXML_ATT_DATA_SOURCE_PAGE_TOTAL_COUNT = "PagerTotalCount";

    String DEXML_TAG_DATA_TABLE = "Table";
    String DEXML_ATT_DATA_KEY = "Key";
    String DEXML_ATT_DATA_NAME = "Name";

    String DEXML_TAG_DATA_TABLE_FIELD = "Field";
    String DEXML_ATT_DATA_TABLE_FIDLES_VALUE = "Value";

    /**
     * The element and attribute names here are one letter each and are used exactly as written.
     */
    String DEXML_TAG_DATA_TABLE_VALUE = "D";
    String DEXML_ATT_DATA_TABLE_VALUE_VALUE = "V";

    String DEXML_TAG_ATTACHMENTS = "Attachments";
    String DEXML_TAG_ATTACHMENTS_ATTACHMENT = "Attachment";
    String DEXML_ATT_ATTACHMENT_SERIAL = "SerialKey";
    String DEXML_ATT_ATTACHMENT_MIME = "MIMEType";
    String DEXML_ATT_ATTACHMENT_LENGTH = "Length";
    String DEXML_ATT_ATTACHMENT_NAME = "Name";
    String DEXML_ATT_ATTACHMENT_TITLE = "Title";
    String DEXML_ATT_ATTACHMENT_DESCRIPT = "Descript";

    /**
     * Gives a 23-character timestamp with millisecond precision and no time zone field.
     */
    String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

}
