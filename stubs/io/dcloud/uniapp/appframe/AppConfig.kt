// Stand-in for the uni-app x runtime: the app configuration the app's UniAppConfig fills in.
package io.dcloud.uniapp.appframe

interface AppConfig {
	var name: String
	var appid: String
	var versionName: String
	var versionCode: String
	var uniCompilerVersion: String
}
