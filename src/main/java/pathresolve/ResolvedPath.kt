package pathresolve

/** A path found by the first way tried, with the flag that was reported with it. */
class ResolvedPath(val value: Any, val flag: Boolean)
