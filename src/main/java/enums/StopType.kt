/*
 * Four stop kinds; their ordinals run from 0 for START to 3 for DEFAULT.
 */
package enums

enum class StopType { START, STOP, FINISH, DEFAULT }
