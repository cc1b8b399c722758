// Stand-in for the uni-app x runtime: uni.getFileSystemManager (the manager itself is in
// uts.sdk.modules.DCloudUniFileSystemManager).
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniFileSystemManager.FileSystemManager

private val fileSystemManager = FileSystemManager()

fun getFileSystemManager(): FileSystemManager = fileSystemManager
