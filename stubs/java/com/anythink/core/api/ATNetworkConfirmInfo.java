// Stand-in for TopOn (ad service, not rebuilt): what a network asks before an app download starts.
// The stand-in's ads download nothing, so none is ever made.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
