// Stand-in for Baidu content ads (ad service, not rebuilt): the font size of content pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
