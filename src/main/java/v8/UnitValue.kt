package v8

/** A car's reading with its unit, e.g. its odometer in km. */
data class UnitValue(val value: String?, val unit: String?)
