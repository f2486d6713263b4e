/*
 * Declares an empty class with no members.
 */
package com.solroro.core.utils;

public class FRomUtils {
}
