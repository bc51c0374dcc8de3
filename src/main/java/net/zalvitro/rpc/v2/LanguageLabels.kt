package net.zalvitro.rpc.v2

/** Endonym — i.e. the language's own name in its own script. */
fun displayName(language: PdfLanguage): String = when (language) {
    // Exhaustive when without else; a new PdfLanguage constant won't compile until labelled here.
    PdfLanguage.SPANISH -> "Español"
    PdfLanguage.CATALAN -> "Català"
    PdfLanguage.GALICIAN -> "Galego"
    PdfLanguage.BASQUE -> "Euskara"
}
