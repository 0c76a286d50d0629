package util

import org.apache.commons.codec.digest.DigestUtils

/**
 * The EncryptAQLUtils object provides utility methods for hashing station ids and hsks
 * and for building rowkey range keys from them.
 *
 */
object EncryptAQLUtils{

  /**
   * The key used for padding of start rowkeys.
   */
  val startPadding="00000000000000000000000000000000"
  
  /**
   * The key used for padding of end rowkeys.
   */
  val endPadding="zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz"
  
  /**
   * Hash a Station id with MD5.
   * 
   * @param stationId The station id to hash.
   * @return The hashed station id as hex.
   */
  def getStationId(stationId:String):String={
        DigestUtils.md5Hex(stationId)
  }
  
  /**
   * Hash a Station id and HSK with MD5.
   * 
   * @param stationId The station id to hash.
   * @param hsk The hsk to hash.
   * @return The stationId and hsk hashed and concatenated with "|".
   */
  def getStationIdHSK(stationId:String,hsk:String):String={ 
        val stationIdCrypt=DigestUtils.md5Hex(stationId)
        val hskCrypt=DigestUtils.md5Hex(hsk)
        // Both hashes are always 32 hex characters, so "|" sits at fixed offset 32
        // whatever the input lengths.
        stationIdCrypt + "|" + hskCrypt
  }
 
  /**
   * Produce a range key (start and end keys) to be used in rowkey range searches.
   * 
   * @param stationId The asset station id to hash.
   * @param hsk The hsk of the asset to hash.
   * @param startTime The start time for the event search.
   * @param endTime The end time for the event search.
   * @return The produced range key.
   */
  def getRangeKey(stationId:String,hsk:String,startTime:String,endTime:String) : RangeKey = {
        val stationIdCrypt=DigestUtils.md5Hex(stationId)
        val hskCrypt=DigestUtils.md5Hex(hsk)
        // The rowkey layout is station|hsk|time|attribute|defectId, and the time starts at offset
        // 66. The 32-character pads match the md5Hex width, and "0" sorts below every hex digit.
        val startRowkey=stationIdCrypt + "|" + hskCrypt + "|" + startTime + "|"+ startPadding + "|" + startPadding
        // "z" sorts above every lowercase hex digit, so this end key is meant to sort after any
        // 32-character hex value in the last two fields.
        val endRowkey=stationIdCrypt + "|" + hskCrypt + "|" + endTime + "|"+ endPadding + "|" + endPadding
        new RangeKey(startRowkey,endRowkey)
  }
  
  /**
   * Produce a range key (start and end keys) to be used in rowkey range searches.
   * 
   * @param stationId The asset station id to hash.
   * @param hsk The hsk of the asset to hash.
   * @param attribute The attribute of the event to search for.
   * @param startTime The start time for the event search.
   * @param endTime The end time for the event search.
   * @return The produced range key.
   */
  def getRangeKey(stationId:String,hsk:String,attribute:String,startTime:String,endTime:String) : RangeKey = {
        val stationIdCrypt=DigestUtils.md5Hex(stationId)
        val hskCrypt=DigestUtils.md5Hex(hsk)
        // Here the attribute fills the fourth field, and only the last field is padded.
        val startRowkey=stationIdCrypt + "|" + hskCrypt + "|" + startTime + "|"+ attribute  + "|" + startPadding
        val endRowkey=stationIdCrypt + "|" + hskCrypt + "|" + endTime + "|"+ attribute + "|" + endPadding
        new RangeKey(startRowkey,endRowkey)
  }
  
  /**
   * Produce a range key (start and end keys) to be used in rowkey range searches.
   * 
   * @param stationId The asset station id to hash.
   * @param hsk The hsk of the asset to hash.
   * @param attribute The attribute of the event to search for.
   * @param defectId The defectId of the event to search for.
   * @param startTime The start time for the event search.
   * @param endTime The end time for the event search.
   * @return The produced range key.
   */
  def getRangeKey(stationId:String,hsk:String,attribute:String,defectId:String,startTime:String,endTime:String) : RangeKey = {
        val stationIdCrypt=DigestUtils.md5Hex(stationId)
        val hskCrypt=DigestUtils.md5Hex(hsk)
        // The same defectId ends both keys, so only the times make the start and end keys differ.
        val startRowkey=stationIdCrypt + "|" + hskCrypt + "|" + startTime + "|"+ attribute   + "|" + defectId
        val endRowkey=stationIdCrypt + "|" + hskCrypt + "|" + endTime + "|"+ attribute + "|" + defectId
        new RangeKey(startRowkey,endRowkey)
  }
  
  
}
