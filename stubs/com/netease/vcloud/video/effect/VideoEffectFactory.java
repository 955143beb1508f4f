// Stand-in for NetEase vcloud VideoEffectFactory (not served): hands out the plain VideoEffect.
package com.netease.vcloud.video.effect;

public class VideoEffectFactory {

    public static VideoEffect getVCloudEffect() {
        return new VideoEffect();
    }
}
