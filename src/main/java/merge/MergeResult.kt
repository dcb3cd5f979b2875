package merge

/** A merge's state, its percent (0..100), and once COMPLETED the output file and its duration in ms. */
data class MergeResult(var state: MergeState, val progress: Int, val outputPath: String, val duration: Long)
