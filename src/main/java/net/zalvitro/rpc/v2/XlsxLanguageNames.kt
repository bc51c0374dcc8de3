/*
 * Maps each XlsxLanguage to its name written in that language.
 */
package net.zalvitro.rpc.v2

fun XlsxLanguage.displayName(): String =
    when (this) {
        XlsxLanguage.CATALAN -> "Català"
        XlsxLanguage.SPANISH -> "Español"
        XlsxLanguage.FRENCH -> "Français"
    }
