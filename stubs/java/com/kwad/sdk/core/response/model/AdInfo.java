// Stand-in for Kuaishou (ad service, not rebuilt): the facts of one ad in an ad template.
package com.kwad.sdk.core.response.model;

public class AdInfo {

    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {

        /** The size in bytes of the app an install ad offers; 0 when it offers none. */
        public long packageSize;
    }
}
