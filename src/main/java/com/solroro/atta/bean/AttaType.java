/*
 * Lists the four kinds of attachment that AttaTypeUtil chooses between.
 */
package com.solroro.atta.bean;

/**
 * 附件类型
 */
public enum AttaType {
    IMAGE, VIDEO, AUDIO, TEXT
}
