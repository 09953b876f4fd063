// Stand-in for Kuaishou (ad service, not rebuilt): the delegate behind the SDK's reward video page.
// The stand-in shows its reward videos without a page, so none is ever made.
package com.kwad.components.ad.reward;

public class KSRewardVideoActivityProxy {
}
