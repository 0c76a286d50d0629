package util

/**
 * The RangeKey class holds the start and end rowkeys of a rowkey range search.
 *
 * @param startRowkey The rowkey the search starts at.
 * @param endRowkey The rowkey the search ends at.
 */
class RangeKey(val startRowkey:String,val endRowkey:String)
