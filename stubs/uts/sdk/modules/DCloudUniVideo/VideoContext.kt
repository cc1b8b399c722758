// Stand-in for the uni-app x runtime's video module: the video context type (the app only holds
// it in refs).
package uts.sdk.modules.DCloudUniVideo

interface VideoContext
