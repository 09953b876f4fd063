// Stand-in for Kuaishou (ad service, not rebuilt): the delegate behind the SDK's full-screen video
// page. The stand-in shows its videos without a page, so none is ever made.
package com.kwad.components.ad.fullscreen;

public class KsFullScreenVideoActivityProxy {
}
