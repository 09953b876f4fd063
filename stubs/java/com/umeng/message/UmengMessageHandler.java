// Stand-in for Umeng push (com.umeng.message, a push service, not rebuilt): handles arriving
// push messages. No messages arrive from the stand-in service.
package com.umeng.message;

public class UmengMessageHandler {
}
