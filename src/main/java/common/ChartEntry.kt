package common

/** One bar of a statistics chart. */
data class ChartEntry(val value: Int)
