/*
 * Character sets; NetworkProtocolHead stores them as charset codes 0 through 5, in order.
 */
package com.solroro.libs.push.definition;

public enum DEXEncode {
    ASCII,
    UTF7,
    UTF8,  //默认的编码
    UTF16,
    UTF32,
    GB2312
}
