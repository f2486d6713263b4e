/*
 * Payload formats; NetworkProtocolHead stores them as format codes 0, 1 and 2.
 */
package com.solroro.libs.push.definition;

public enum DEXDataFormat {
    SingleAction,
    DEXML,
    JSON
}
