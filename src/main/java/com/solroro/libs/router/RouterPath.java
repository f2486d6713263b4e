/*
 * Route path strings, each nested class prefixing its own first segment; for example
 * Constant.PAGE_MODULE_ENTER is "/constant/module_enter" and LibBase.PAGE_HOSTWARN is
 * "/libbase/hostWarn".
 */
package com.solroro.libs.router;

public class RouterPath {
    public static class Constant {
        private static final String GROUP = "/constant";
        public static final String PAGE_MODULE_ENTER = GROUP + "/module_enter";
        public static final String PAGE_MAINSSS = GROUP + "/main";
    }
    public static class LibBase {
        private static final String GROUP = "/libbase";
        public static final String PAGE_HOSTWARN = GROUP + "/hostWarn";
    }
}
