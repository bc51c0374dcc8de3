package net.zalvitro.rpc.v1.importing

import kotlinx.serialization.Serializable

/** Allowed genders for an imported animal. */
@Serializable
public enum class ImportedGender {
  MALE, FEMALE;

  /**
   * Input is uppercased first, so "vaca" matches; null or unlisted strings give null, never an
   * exception.
   */
  public companion object {
    /** Maps a Spanish or Catalan sex string to [ImportedGender]. Null on no match. */
    public fun parse(s: String?): ImportedGender? =
      when (s?.uppercase()) {
        "MACHO", "MASCLE" -> MALE
        "HEMBRA", "VACA", "FEMELLA" -> FEMALE
        else -> null
      }
  }
}
