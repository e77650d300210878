// Stand-in for QuickReturn's QuickReturnType (com.etiennelawlor.quickreturn.library.enums): which views a quick-return listener moves.
package com.etiennelawlor.quickreturn.library.enums;

public enum QuickReturnType {
    HEADER,
    FOOTER,
    /**
     * The library's enum also has GOOGLE_PLUS and TWITTER.
     */
    BOTH
}
