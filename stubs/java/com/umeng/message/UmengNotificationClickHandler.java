// Stand-in for Umeng push (com.umeng.message, a push service, not rebuilt): handles taps on
// push notifications. The stand-in service posts no notifications.
package com.umeng.message;

public class UmengNotificationClickHandler {
}
