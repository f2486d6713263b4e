/*
 * Receiver that takes all its push-handling behaviour from MeizuPushReceiver, overriding nothing.
 */
package com.solroro.libs.umeng_push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
