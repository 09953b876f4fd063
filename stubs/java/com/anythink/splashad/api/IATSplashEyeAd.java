// Stand-in for TopOn (ad service, not rebuilt): the small view a splash may leave behind when it
// closes. The stand-in's splash leaves none.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
