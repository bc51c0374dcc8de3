package net.zalvitro.rpc.v1.importing

import kotlinx.serialization.Serializable

/** Allowed species for an imported animal. */
@Serializable
public enum class ImportedSpecie {
  CATTLE, SHEEP, GOAT, HORSE;

  /**
   * Uppercasing keeps accents, so accented and plain spellings are listed separately; anything
   * unlisted, including null, gives null.
   */
  public companion object {
    /** Maps a Spanish, Catalan or English species string to [ImportedSpecie]. Null on no match. */
    public fun parse(s: String?): ImportedSpecie? =
      when (s?.uppercase()) {
        "BOVIDOS", "BOVINO", "BOVI", "BÓVIDOS", "BOVÍ", "CATTLE" -> CATTLE
        "OVINO", "OVI", "OVÍ", "SHEEP" -> SHEEP
        "CAPRINO", "CAPRI", "CAPRÍ", "GOAT" -> GOAT
        "HORSE", "CAVALL", "CABALLO", "ASNO" -> HORSE
        else -> null
      }
  }
}
