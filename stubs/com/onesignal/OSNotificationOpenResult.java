// Stand-in for OneSignal's OSNotificationOpenResult: what a tapped notification hands the opened handler
// (the app reads nothing from it).
package com.onesignal;

public class OSNotificationOpenResult {
}
