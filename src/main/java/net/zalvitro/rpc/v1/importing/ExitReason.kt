package net.zalvitro.rpc.v1.importing

import kotlinx.serialization.Serializable

/** An allowed exit reason for an imported animal. */
@Serializable
public enum class ExitReason {
  DEATH, SLAUGHTER, SOLD, OTHER;

  /**
   * Matching uppercases the input first, so "sold" works, but padded strings and null still give
   * null.
   */
  public companion object {
    /** Maps an exit-reason string, ignoring case, to [ExitReason]. Null on no match. */
    public fun parse(s: String?): ExitReason? =
      when (s?.uppercase()) {
        "DEATH" -> DEATH
        "SLAUGHTER" -> SLAUGHTER
        "SOLD" -> SOLD
        "OTHER" -> OTHER
        else -> null
      }
  }
}
