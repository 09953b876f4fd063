// Stand-in for GroMore (ad service, not rebuilt): the reward that a finished video grants.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
