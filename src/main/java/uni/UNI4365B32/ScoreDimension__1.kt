package uni.UNI4365B32

/**
 * The reactive practice record names its score dimensions under this name; they are ScoreDimension.
 */
typealias ScoreDimension__1 = ScoreDimension
