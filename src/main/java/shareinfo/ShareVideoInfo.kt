package shareinfo

/** The file to share and the text that goes with it. */
data class ShareVideoInfo(val path: String, val description: String)
