package merge

enum class MergeState { IN_PROGRESS, COMPLETED, PAUSED, FAILED }
