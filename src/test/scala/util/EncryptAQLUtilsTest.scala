/*
 * Unit tests pinning EncryptAQLUtils: the hashed station and station-hsk prefixes, and the rowkey
 * bounds that each getRangeKey overload builds, each checked by probing a mid-month key and one a
 * day past the end date.
 */
package util

import org.junit.Assert._
import org.junit.Test

class EncryptAQLUtilsTest{

  // MD5 of "abc" and of "a", written out.
  val prefix="9098b617171e5464c43a69093fed6963|0cc175b9c0f1b6a831c399e269772661|"
  /**
   * Zeros sort no higher than any 32-character lowercase hex hash, so they serve as the low bound
   * of an unspecified field.
   */
  val zeros="0"*32
  /**
   * 'z' sorts after every hex digit, giving the matching high bound.
   */
  val zs="z"*32

  /** A rowkey station|hsk|time|attribute|defectId must sort inside the range, one past the end time outside. */
  def checkRange(key:RangeKey,attribute:String,defectId:String):Unit={
    val inside=prefix + "20260315|" + attribute + "|" + defectId
    val after=prefix + "20260401|" + attribute + "|" + defectId
    // String < compares characters in turn: 20260315 first differs at the seventh character, where
    // '1' is above the start's '0' and below the end's '3'.
    assertTrue(key.startRowkey < inside && inside < key.endRowkey)
    // 20260401 beats 20260331 at the sixth character, so it sorts past endRowkey.
    assertFalse(after < key.endRowkey)
  }

  @Test def hashesStationId():Unit=
    assertEquals("9098b617171e5464c43a69093fed6963",EncryptAQLUtils.getStationId("abc"))

  @Test def hashesStationIdAndHsk():Unit=
    assertEquals(prefix.dropRight(1),EncryptAQLUtils.getStationIdHSK("abc","a"))

  @Test def rangeKeyByTime():Unit={
    val key=EncryptAQLUtils.getRangeKey("abc","a","20260301","20260331")
    assertEquals(prefix + "20260301|" + zeros + "|" + zeros,key.startRowkey)
    assertEquals(prefix + "20260331|" + zs + "|" + zs,key.endRowkey)
    checkRange(key,"0cc175b9c0f1b6a831c399e269772661","9098b617171e5464c43a69093fed6963")
  }

  @Test def rangeKeyByAttributeAndTime():Unit={
    val key=EncryptAQLUtils.getRangeKey("abc","a","temp","20260301","20260331")
    assertEquals(prefix + "20260301|temp|" + zeros,key.startRowkey)
    assertEquals(prefix + "20260331|temp|" + zs,key.endRowkey)
    checkRange(key,"temp","9098b617171e5464c43a69093fed6963")
  }

  @Test def rangeKeyByAttributeDefectIdAndTime():Unit={
    val key=EncryptAQLUtils.getRangeKey("abc","a","temp","d42","20260301","20260331")
    assertEquals(prefix + "20260301|temp|d42",key.startRowkey)
    assertEquals(prefix + "20260331|temp|d42",key.endRowkey)
    checkRange(key,"temp","d42")
  }
}
